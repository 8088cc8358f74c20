/*
 * Keeps one static list, built at class load by DeepLinkBuilder.build, of patterns for a movie
 * route with autoPlay and three wildcard season/asset paths.
 */
package app.deeplink;

import java.util.ArrayList;

import links.DeepLinkBuilder;

import navigation.Destination;

import tc.r_2;

public abstract class DeepLinkPatterns implements Destination {
   public static final ArrayList routePatterns = DeepLinkBuilder.build(
      "movie/{assetId}?autoPlay={autoPlay}",
      r_2.k(new String[]{".*movie/{seasonTitle}/{assetId}", ".*live/{seasonTitle}/{assetId}", ".*movies/{seasonTitle}/{assetId}"})
   );
}
