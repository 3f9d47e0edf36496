// Stand-in for the protocol SDK (plain): the watcher type of the report module's addWatcher(...).
package com.yyproto.base;

public interface ProtoEventWatcher extends IWatcher {
}
