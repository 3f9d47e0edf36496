// Stand-in for the protocol SDK (plain): the base of every request sent to an SDK module.
package com.yyproto.base;

public abstract class ProtoReq {
}
