/*
 * No fields or methods; an instance carries only its type.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

public class LiveKitDeInitEvent {

}
