// Stand-in for the protocol SDK (plain): the SDK entry the processors ask for their modules; the
// same modules as ProtoSessionManager's.
package com.yyproto.outlet;

public class IProtoMgr {

    private static final IProtoMgr INSTANCE = new IProtoMgr();

    public static IProtoMgr instance() {
        return INSTANCE;
    }

    public ISession getSess() {
        return ProtoSessionManager.instance().getSession();
    }

    public ILogin getLogin() {
        return ProtoSessionManager.instance().getLogin();
    }

    public SvcModule getSvc() {
        return ProtoSessionManager.instance().getSvcModule();
    }

    public ReportModule getReport() {
        return ProtoSessionManager.instance().getReportModule();
    }
}
