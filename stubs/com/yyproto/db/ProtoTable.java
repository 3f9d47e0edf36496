// Stand-in for the protocol SDK (plain): ids of the SDK database's tables and columns.
package com.yyproto.db;

public class ProtoTable {

    public enum TABLE_ID {
        E_TBL_INVALID,
        E_TBL_LOGINUINFO
    }

    /** Columns of the login user table. */
    public enum LOGINUINFO {
        dwUid,
        dwYYId
    }
}
