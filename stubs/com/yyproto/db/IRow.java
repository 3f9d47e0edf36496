// Stand-in for the protocol SDK (plain): a row of the SDK's local database.
package com.yyproto.db;

public interface IRow {
    int getInt32(int column);
}
