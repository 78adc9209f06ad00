/*
 * Shows a list of AppInfo entries as rows, each with a rounded icon and a name. Tapping a row
 * opens the app if it is installed; otherwise it downloads the app when the entry has a URL.
 * getItemCount and onBindViewHolder read the list given to the constructor. onCreateViewHolder
 * inflates item_exit, and each holder caches its icon and name views.
 */
package app.exit.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrenia.smsdk.api.R;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.widget.RoundedCornersTransform;
import com.zsrun.apkdownloader.ApkDownloaderAPI;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private Context context;
    /**
     * Stored as given, not copied, so a null list fails on the first getItemCount call.
     */
    private List<AppInfo> apps;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exit, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppInfo appInfo = apps.get(position);
        // A new rounded-corner transform is built on every bind, with the same radius argument of
        // 6 for each row.
        RequestOptions options = new RequestOptions().
                transform(new RoundedCornersTransform(this.context, 6));
        Glide.with(this.context).load(appInfo.icon_url).apply(options).into(holder.icon);
        holder.name.setText(appInfo.apkname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launch the app if installed, otherwise download it when a URL is present
                if (AppUtils.isAppInstalled(appInfo.packageName)) {
                    AppUtils.launchApp(appInfo.packageName);
                } else {
                    // url must be non-null; an empty url makes a tap on an uninstalled app do
                    // nothing.
                    if (!appInfo.url.isEmpty()) {
                        ApkDownloaderAPI.download(AppListAdapter.this.context, appInfo.url, appInfo.apkname, appInfo.app_des);
                    }
                }
            }
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding reuses them instead of
            // searching the tree each time.
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

}
