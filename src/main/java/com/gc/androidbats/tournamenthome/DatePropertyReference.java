/*
 * Supplies a Kotlin property reference to the date of a ScheduledGame. It names the property and
 * its JVM getter signature, and reads the value by casting the receiver and calling getDate.
 */
package com.gc.androidbats.tournamenthome;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

// Reflective reference to the date property of ScheduledGame.
final class DatePropertyReference extends PropertyReference1 {
   /**
    * One shared instance is enough because the reference holds no state.
    */
   public static final KProperty1 instance = new DatePropertyReference();

   @Override
   public String getName() {
      return "date";
   }

   @Override
   public String getSignature() {
      return "getDate()Ljava/util/Date;";
   }

   @Override
   public KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ScheduledGame.class);
   }

   @Override
   public Object get(Object receiver) {
      return ((ScheduledGame)receiver).getDate();
   }
}
