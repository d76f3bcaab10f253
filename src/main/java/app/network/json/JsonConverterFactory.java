package app.network.json;

import gi.m0_2;
import gi.v_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import ur.k_2;
import ur.l_2;
import ur.t0_2;

/**
 * Builds request and response converters around the adapter that moshi.c returns for the target
 * type and its qualifier annotations.
 */
public final class JsonConverterFactory extends k_2 {
    public final m0_2 moshi;

    public JsonConverterFactory(m0_2 moshi) {
        this.moshi = moshi;
    }

    /**
     * Keeps, in declaration order, only annotations whose own type carries v_2. Returns an
     * unmodifiable view, or an empty set when none match or the array is empty.
     */
    public static Set<Annotation> qualifiers(Annotation[] annotationArr) {
        int length = annotationArr.length;
        Set<Annotation> unmodifiableSet = null;
        int i = 0;
        Set<Annotation> set = null;
        while (i < length) {
            Annotation annotation = annotationArr[i];
            if (annotation.annotationType().isAnnotationPresent(v_2.class)) {
                if (set == null) {
                    set = new LinkedHashSet<>();
                }
                set.add(annotation);
            }
            i++;
        }
        if (set != null) {
            unmodifiableSet = Collections.unmodifiableSet(set);
        }
        return unmodifiableSet != null ? unmodifiableSet : Collections.emptySet();
    }

    /**
     * Only the first annotation array supplies qualifiers here; the second array is not read.
     */
    @Override
    public l_2 a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, t0_2 retrofit) {
        Set<Annotation> qualifiers = qualifiers(annotationArr);
        return new JsonRequestBodyConverter(this.moshi.c(type, qualifiers, null));
    }

    @Override
    public l_2 b(Type type, Annotation[] annotationArr, t0_2 retrofit) {
        Set<Annotation> qualifiers = qualifiers(annotationArr);
        return new JsonResponseBodyConverter(this.moshi.c(type, qualifiers, null));
    }
}
