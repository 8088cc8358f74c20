/*
 * Returns the configuration by asking the store for its current source on each call, so no value
 * is cached here.
 */
package app.continuation;

import app1001.common.domain.model.mika.MikaConfigurationResponse;

import configuration.ConfigurationStore;

public final class MikaConfigurationProvider {
  public final ConfigurationStore client;

  public MikaConfigurationProvider(ConfigurationStore client) {
    this.client = client;
  }

  public MikaConfigurationResponse getConfiguration() {
    return this.client.getSource().getConfiguration();
  }
}
