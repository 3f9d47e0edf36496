// Stand-in for the protocol SDK (plain): the SDK's local database.
package com.yyproto.db;

public interface IDatabase {
    /** The table with this id, or null. */
    ITable getTable(int id);
}
