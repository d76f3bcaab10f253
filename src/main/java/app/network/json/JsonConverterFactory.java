package app.network.json;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds request and response converters around the adapter that moshi.adapter returns for the target
 * type and its qualifier annotations.
 */
public final class JsonConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    public JsonConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * Keeps, in declaration order, only annotations whose own type carries JsonQualifier. Returns an
     * unmodifiable view, or an empty set when none match or the array is empty.
     */
    public static Set<Annotation> qualifiers(Annotation[] annotationArr) {
        int length = annotationArr.length;
        Set<Annotation> unmodifiableSet = null;
        int i = 0;
        Set<Annotation> set = null;
        while (i < length) {
            Annotation annotation = annotationArr[i];
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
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
    public Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        Set<Annotation> qualifiers = qualifiers(annotationArr);
        return new JsonRequestBodyConverter(this.moshi.adapter(type, qualifiers));
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Set<Annotation> qualifiers = qualifiers(annotationArr);
        return new JsonResponseBodyConverter(this.moshi.adapter(type, qualifiers));
    }
}
