/*
 * Builds the ClientAuthApi by calling createProfileService on the injected PlainRequestFactory.
 */
package app.di;

import app.network.api.ClientAuthApi;
import f.d.a.d.e.request.PlainRequestFactory;

public class ServiceModule {

  public ClientAuthApi buildService(PlainRequestFactory factory) {
    return factory.createProfileService();
  }

}
