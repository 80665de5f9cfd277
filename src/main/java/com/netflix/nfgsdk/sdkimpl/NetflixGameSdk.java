/*
 * Exposes the SDK's component getters and event registration through NetflixSdkComponents by
 * forwarding every call to one Request built from the application context at construction. Each
 * getter returns whatever Request returns, so this object keeps no state beyond that Request, and
 * whether components are cached or created per call is decided there.
 */
package com.netflix.nfgsdk.sdkimpl;

import android.content.Context;

import com.netflix.android.api.cloudsave.CloudSave;
import com.netflix.android.api.common.NetflixSdkComponents;
import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.leaderboard.Leaderboards;
import com.netflix.android.api.msg.NetflixMessaging;
import com.netflix.android.api.netflixsdk.NetflixSdk;
import com.netflix.android.api.player.NetflixPlayerIdentity;
import com.netflix.android.api.stats.Stats;
import com.netflix.games.achievements.Achievements;
import com.netflix.nfgsdk.internal.Request;

public final class NetflixGameSdk implements NetflixSdkComponents
{
  /**
   * Created once in the constructor and never replaced; every interface method delegates to it.
   */
  private final Request request;

  public NetflixGameSdk(final Context applicationContext) {
    // A null context is rejected up front with a RuntimeException rather than being handed to
    // Request.
    if (applicationContext == null) {
      throw new RuntimeException("applicationContext can't be null");
    }
    this.request = new Request(applicationContext);
  }

  @Override
  public NetflixSdk getNetflixSdk() {
    return request.getNetflixSdk();
  }

  @Override
  public void registerEventReceiver(final NetflixSdkEventHandler netflixSdkEventHandler) {
    request.registerEventReceiver(netflixSdkEventHandler);
  }

  @Override
  public NetflixMessaging getNetflixMessaging() {
    return request.getNetflixMessaging();
  }

  @Override
  public CloudSave getCloudSave() {
    return request.getCloudSave();
  }

  @Override
  public NetflixPlayerIdentity getNetflixPlayerIdentity() {
    return request.getNetflixPlayerIdentity();
  }

  @Override
  public Stats getStats() {
    return request.getStats();
  }

  @Override
  public Leaderboards getLeaderboards() {
    return request.getLeaderboards();
  }

  @Override
  public Achievements getAchievements() {
    return request.getAchievements();
  }
}
