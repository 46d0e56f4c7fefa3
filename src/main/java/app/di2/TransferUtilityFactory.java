/*
 * Supplies a TransferUtility from AppModule.createTransferUtility, which creates a new credentials
 * provider, S3 client and utility per call, so repeated gets never share one. A null result throws
 * NullPointerException.
 */
package app.di2;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferUtilityFactory implements Factory<TransferUtility> {
  private final AppModule module;

  public TransferUtilityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferUtility get() {
    TransferUtility provided = module.createTransferUtility();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<TransferUtility> create(AppModule module) {
    return new TransferUtilityFactory(module);
  }
}
