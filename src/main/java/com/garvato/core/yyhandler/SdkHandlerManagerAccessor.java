/*
 * A generic getter and setter pair for reading and replacing a handler manager.
 */
package com.garvato.core.yyhandler;

public interface SdkHandlerManagerAccessor<TSdkHandlerManager> {

    TSdkHandlerManager getSdkHandlerManager();

    void setSdkHandlerManager(TSdkHandlerManager handlerManager);
}
