/*
 * Holds one ConfigurationStore reference, fixed at construction, with no behaviour of its own.
 */
package app.continuation;

import configuration.ConfigurationStore;

public final class ServiceHolder {
  public final ConfigurationStore service;

  public ServiceHolder(ConfigurationStore service) {
    this.service = service;
  }
}
