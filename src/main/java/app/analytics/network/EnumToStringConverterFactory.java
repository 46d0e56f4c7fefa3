/*
 * Retrofit converter factory that turns enum parameters into strings through
 * EnumValues.enumToApiValue; for non-enum types it returns null, so Retrofit moves on to its next
 * converter factory.
 */
package app.analytics.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

class EnumToStringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && ((Class) type).isEnum()) {
            return new Converter<Enum, String>() {
                @Override public String convert(Enum value) {
                    return EnumValues.enumToApiValue(value);
                }
            };
        }
        return null;
    }
}
