/*
 * Stand-in for the map SDK's certificate-pinning transporter (outside code, not served): named by MapRpcService's
 * transport annotation, which the rpc stand-in keeps and does not apply (it uses plain HTTP). It has no members.
 */
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
