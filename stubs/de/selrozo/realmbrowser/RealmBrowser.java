// Stand-in for de.selrozo.realmbrowser.RealmBrowser (a realm browser library, not served):
// startRealmModelsActivity opens RealmModelsActivity on the given configuration.
package de.selrozo.realmbrowser;

import android.content.Context;
import android.content.Intent;

import io.realm.RealmConfiguration;

public class RealmBrowser {

    static RealmConfiguration configuration;

    public static void startRealmModelsActivity(Context context, RealmConfiguration realmConfiguration) {
        configuration = realmConfiguration;
        Intent intent = new Intent(context, RealmModelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
