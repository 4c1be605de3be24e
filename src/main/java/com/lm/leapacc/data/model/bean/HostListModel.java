/*
 * Immutable snapshot of host data: host and IP lists, maps from host to IP, IP to host and host to
 * flag, trial host and IP lists, an optimal entry, an ip, an ISO code and optional Introductory
 * records. It only stores what it is given. Nothing checks that hostIpMap and ipHostMap agree or
 * that hosts and ips line up, so any consistency among them rests on whoever builds the object.
 */
package com.lm.leapacc.data.model.bean;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HostListModel {
   private final Map<String, String> hostFlagMap;
   private final Map<String, String> hostIpMap;
   private final List<String> hosts;
   /**
    * introductory is the only reference argument with no null check, so getIntroductory may return
    * null and callers must allow for that.
    */
   private final List<Introductory> introductory;
   private final String ip;
   private final Map<String, String> ipHostMap;
   private final List<String> ips;
   private final String isoCode;
   private final String optimal;
   private final List<String> trialHosts;
   private final List<String> trialIps;

   /**
    * Ten of the eleven arguments are null-checked in turn; the first null one throws before any
    * field is assigned.
    */
   public HostListModel(Map<String, String> hostFlagMap, Map<String, String> hostIpMap, List<String> hosts, List<Introductory> introductory, String ip, Map<String, String> ipHostMap, List<String> ips, String isoCode, String optimal, List<String> trialHosts, List<String> trialIps) {
      Intrinsics.checkNotNullParameter(hostFlagMap, "hostFlagMap");
      Intrinsics.checkNotNullParameter(hostIpMap, "hostIpMap");
      Intrinsics.checkNotNullParameter(hosts, "hosts");
      Intrinsics.checkNotNullParameter(ip, "ip");
      Intrinsics.checkNotNullParameter(ipHostMap, "ipHostMap");
      Intrinsics.checkNotNullParameter(ips, "ips");
      Intrinsics.checkNotNullParameter(isoCode, "isoCode");
      Intrinsics.checkNotNullParameter(optimal, "optimal");
      Intrinsics.checkNotNullParameter(trialHosts, "trialHosts");
      Intrinsics.checkNotNullParameter(trialIps, "trialIps");
      // Maps and lists are kept by reference without copying, so a caller that mutates them
      // afterwards changes what the getters return.
      this.hostFlagMap = hostFlagMap;
      this.hostIpMap = hostIpMap;
      this.hosts = hosts;
      this.introductory = introductory;
      this.ip = ip;
      this.ipHostMap = ipHostMap;
      this.ips = ips;
      this.isoCode = isoCode;
      this.optimal = optimal;
      this.trialHosts = trialHosts;
      this.trialIps = trialIps;
   }

   public final Map<String, String> getHostFlagMap() {
      return this.hostFlagMap;
   }

   public final Map<String, String> getHostIpMap() {
      return this.hostIpMap;
   }

   public final List<String> getHosts() {
      return this.hosts;
   }

   public final List<Introductory> getIntroductory() {
      return this.introductory;
   }

   public final String getIp() {
      return this.ip;
   }

   public final Map<String, String> getIpHostMap() {
      return this.ipHostMap;
   }

   public final List<String> getIps() {
      return this.ips;
   }

   public final String getIsoCode() {
      return this.isoCode;
   }

   public final String getOptimal() {
      return this.optimal;
   }

   public final List<String> getTrialHosts() {
      return this.trialHosts;
   }

   public final List<String> getTrialIps() {
      return this.trialIps;
   }
}
