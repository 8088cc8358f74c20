/*
 * Builds at class load a set of top-level ClassIds for six JvmAnnotationNames entries, plus a
 * separate ClassId for the repeatable annotation.
 */
package app.tracking;

import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import tc.r_2;

public abstract class AnalyticsKeys {
   public static final LinkedHashSet keys;
   public static final ClassId defaultKey;

   static {
      Iterable list = r_2.k(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});
      // LinkedHashSet keeps the listed order and drops any duplicate ClassId.
      LinkedHashSet destination = new LinkedHashSet();

      for (FqName it : (Iterable<FqName>) list) {
         // topLevel makes the FqName's last segment the class name and the rest its package.
         destination.add(ClassId.topLevel(it));
      }

      keys = destination;
      defaultKey = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
   }
}
