// Stand-in for Realm Java (io.realm.RealmObjectSchema): one class's fields edited during a
// migration. Abstract with a package-private constructor: the in-memory Realm stand-in never migrates.
package io.realm;

public abstract class RealmObjectSchema {
    RealmObjectSchema() {
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema renameField(String currentFieldName, String newFieldName);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema addIndex(String fieldName);

    public abstract RealmObjectSchema transform(Function function);

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
