/*
 * Stand-in for the map network SDK's URL interceptor (outside code, not served): named by MapRpcService's interceptor
 * annotation, which the rpc stand-in keeps and does not apply. It has no members.
 */
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
