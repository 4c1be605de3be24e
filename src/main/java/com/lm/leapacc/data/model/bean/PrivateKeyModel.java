/*
 * Mutable record of key strings (privateKey, serverPublicKey), endpoint host and ip, dns and
 * irdns, a virtualIp, a transport, a status, an expireAt time and arrays of exception IPs and
 * hosts. Six string fields are guarded against null both in the constructor and in their setters.
 * virtualIp, transport and the two arrays have no such guard, so they may be null. Every field has
 * a setter, so one instance can be updated in place after it is built.
 */
package com.lm.leapacc.data.model.bean;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateKeyModel {
   private String dns;
   /**
    * Both arrays are stored and returned as the same array object, so writing into the array from
    * getExceptionHosts or getExceptionIps changes this model's contents.
    */
   private String[] exceptionHosts;
   private String[] exceptionIps;
   private long expireAt;
   private String host;
   private String ip;
   private String irdns;
   private String privateKey;
   private String serverPublicKey;
   private int status;
   private String transport;
   private String virtualIp;

   /**
    * Argument order differs from field order: expireAt comes first and exceptionIps precedes
    * exceptionHosts at the end; both are String arrays, so swapping them compiles without error.
    */
   public PrivateKeyModel(long expireAt, String host, String ip, String dns, String irdns, String privateKey, String serverPublicKey, int status, String virtualIp, String transport, String[] exceptionIps, String[] exceptionHosts) {
      Intrinsics.checkNotNullParameter(host, "host");
      Intrinsics.checkNotNullParameter(ip, "ip");
      Intrinsics.checkNotNullParameter(dns, "dns");
      Intrinsics.checkNotNullParameter(irdns, "irdns");
      Intrinsics.checkNotNullParameter(privateKey, "privateKey");
      Intrinsics.checkNotNullParameter(serverPublicKey, "serverPublicKey");
      this.expireAt = expireAt;
      this.host = host;
      this.ip = ip;
      this.dns = dns;
      this.irdns = irdns;
      this.privateKey = privateKey;
      this.serverPublicKey = serverPublicKey;
      this.status = status;
      // virtualIp, transport and both arrays are assigned without a null check, unlike the six
      // strings above.
      this.virtualIp = virtualIp;
      this.transport = transport;
      this.exceptionIps = exceptionIps;
      this.exceptionHosts = exceptionHosts;
   }

   public final String getDns() {
      return this.dns;
   }

   public final String[] getExceptionHosts() {
      return this.exceptionHosts;
   }

   public final String[] getExceptionIps() {
      return this.exceptionIps;
   }

   public final long getExpireAt() {
      return this.expireAt;
   }

   public final String getHost() {
      return this.host;
   }

   public final String getIp() {
      return this.ip;
   }

   public final String getIrdns() {
      return this.irdns;
   }

   public final String getPrivateKey() {
      return this.privateKey;
   }

   public final String getServerPublicKey() {
      return this.serverPublicKey;
   }

   public final int getStatus() {
      return this.status;
   }

   public final String getTransport() {
      return this.transport;
   }

   public final String getVirtualIp() {
      return this.virtualIp;
   }

   /**
    * The setters for the six checked strings repeat the constructor's non-null rule, so a null
    * passed later throws instead of being stored.
    */
   public final void setDns(String dns) {
      Intrinsics.checkNotNullParameter(dns, "<set-?>");
      this.dns = dns;
   }

   /**
    * The array and transport or virtualIp setters accept null, matching the unchecked constructor
    * arguments.
    */
   public final void setExceptionHosts(String[] exceptionHosts) {
      this.exceptionHosts = exceptionHosts;
   }

   public final void setExceptionIps(String[] exceptionIps) {
      this.exceptionIps = exceptionIps;
   }

   public final void setExpireAt(long expireAt) {
      this.expireAt = expireAt;
   }

   public final void setHost(String host) {
      Intrinsics.checkNotNullParameter(host, "<set-?>");
      this.host = host;
   }

   public final void setIp(String ip) {
      Intrinsics.checkNotNullParameter(ip, "<set-?>");
      this.ip = ip;
   }

   public final void setIrdns(String irdns) {
      Intrinsics.checkNotNullParameter(irdns, "<set-?>");
      this.irdns = irdns;
   }

   public final void setPrivateKey(String privateKey) {
      Intrinsics.checkNotNullParameter(privateKey, "<set-?>");
      this.privateKey = privateKey;
   }

   public final void setServerPublicKey(String serverPublicKey) {
      Intrinsics.checkNotNullParameter(serverPublicKey, "<set-?>");
      this.serverPublicKey = serverPublicKey;
   }

   public final void setStatus(int status) {
      this.status = status;
   }

   public final void setTransport(String transport) {
      this.transport = transport;
   }

   public final void setVirtualIp(String virtualIp) {
      this.virtualIp = virtualIp;
   }
}
