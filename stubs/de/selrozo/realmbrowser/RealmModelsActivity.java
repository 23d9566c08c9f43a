// Stand-in for the realm browser's models screen (a realm browser library, not served): lists the
// classes stored under the configuration given to RealmBrowser, each with its row count.
package de.selrozo.realmbrowser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.selrozo.realm_browser.R;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmModelsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.realm_browser_title);

        List<String> rows = new ArrayList<>();
        DynamicRealm realm = DynamicRealm.getInstance(RealmBrowser.configuration);
        try {
            for (RealmObjectSchema schema : realm.getSchema().getAll()) {
                String className = schema.getClassName();
                rows.add(className + " (" + realm.where(className).count() + ")");
            }
        } finally {
            realm.close();
        }
        Collections.sort(rows);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
