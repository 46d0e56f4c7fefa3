/*
 * Pairs a list of loaded Realm models with a list of ids; RosterAnalyzer treats ids without a
 * matching loaded item as unresolved.
 */
package app.holder;

import com.gc.androidbats.repository.datastore.IndexableModel;

import io.realm.RealmModel;

import java.util.List;

public class ModelGroup<T extends RealmModel & IndexableModel>
{
    public List<T> items;
    public List<String> ids;

    public ModelGroup(List<T> items, List<String> ids)
    {
        this.items = items;
        this.ids = ids;
    }
}
