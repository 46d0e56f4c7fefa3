/*
 * Zero-argument callback handed to the remove-admin warning; nothing happens until the navigator
 * calls it. When invoked, it asks the presenter's controller to remove the user by id, runs the
 * resulting completable and adds its subscription to the presenter's events().
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import app.util.RxExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoveAdminAction extends Lambda implements Function0 {
   final String userId;
   final AdminsPresenter presenter;

   @Override
   public Object invoke() {
      this.removeAdmin();
      return Unit.INSTANCE;
   }

   public final void removeAdmin() {
      RxExtensionsKt.disposeWith(RxExtensionsKt.executeCompletable(this.presenter.getController().removeUser(this.userId)), this.presenter.events());
   }

   RemoveAdminAction(String userId, AdminsPresenter presenter, CommunityMember admin) {
      super(0);
      this.userId = userId;
      this.presenter = presenter;
   }
}
