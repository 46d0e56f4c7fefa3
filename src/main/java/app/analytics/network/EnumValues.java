package app.analytics.network;

import java.lang.reflect.Field;

import com.google.gson.annotations.SerializedName;

public class EnumValues {

    /**
     * Get the annotated value of {@code enm}, according to the {@code SerializedName} annotation,
     * or the {@code toString()} of the enum if that fails.
     *
     * @param enm the {@link Enum} to convert to a string
     * @param <E> the {@link Enum} type
     * @return the data string for {@code enm}
     */
    static <E extends Enum<E>> String enumToApiValue(E enm) {

        String value;

        try {
            // getField finds only public fields, which enum constants always are.
            final Field field = enm.getClass().getField(enm.name());
            final SerializedName annotation = field.getAnnotation(SerializedName.class);
            // A missing annotation makes this throw a NullPointerException, which the catch turns
            // into the toString fallback.
            value = annotation.value();
        } catch (Exception ex) {
            value = enm.toString();
        }

        return value;

    }

}
