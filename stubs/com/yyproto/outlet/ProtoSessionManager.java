// Stand-in for the protocol SDK (plain): the SDK's one set of modules (session, login, service, report).
package com.yyproto.outlet;

public class ProtoSessionManager {

    private static final ProtoSessionManager INSTANCE = new ProtoSessionManager();

    private final ProtoSession session = new ProtoSession();
    private final LoginModule login = new LoginModule();
    private final SvcModule svc = new SvcModule();
    private final ReportModule report = new ReportModule();

    public static ProtoSessionManager instance() {
        return INSTANCE;
    }

    public ProtoSession getSession() {
        return session;
    }

    public LoginModule getLogin() {
        return login;
    }

    public SvcModule getSvcModule() {
        return svc;
    }

    public ReportModule getReportModule() {
        return report;
    }
}
