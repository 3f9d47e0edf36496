// Stand-in for the protocol SDK (plain): a table of the SDK's local database.
package com.yyproto.db;

public interface ITable {
    /** The row with this id, or null. */
    IRow getRow(int id);
}
