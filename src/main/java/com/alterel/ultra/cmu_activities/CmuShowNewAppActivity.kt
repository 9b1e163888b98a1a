/*
 * Shows a detail screen for one app described by an AppHealthInfo passed in the launching Intent
 * under "app_health". onCreate loads the icon URL with Glide, fills the name into a formatted
 * string, and wires the download button. A click goes through onAppClick, which needs a package
 * name, to openAppStore. openAppStore opens the given URL if there is one, and otherwise builds a
 * store link from the package.
 */
package com.alterel.ultra.cmu_activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.R

import com.bumptech.glide.Glide

import app.gaid.AppHealthInfo

class CmuShowNewAppActivity : AppCompatActivity() {

    /**
     * Does nothing when appPackage is null, even if appUrl is set, so the button has no effect for
     * such entries.
     */
    private fun onAppClick(appHealth: AppHealthInfo, activity: CmuShowNewAppActivity, view: View) {
        val pkg = appHealth.appPackage
        if (pkg != null) {
            activity.openAppStore(pkg, appHealth.appUrl)
        }
    }

    private fun openAppStore(packageName: String, url: String?) {
        // A non-empty url wins over the package name, and a chooser lets the user pick which app
        // handles it. Null and "" both fall through to the store links.
        if (!url.isNullOrEmpty()) {
            // Sử dụng url được cung cấp
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    null
                )
            )
        } else {
            // Sử dụng package name để mở trong cửa hàng (Play Store, etc.)
            try {
                // Thử mở bằng giao thức market:// (thường là Google Play)
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: ActivityNotFoundException) {
                // Nếu không tìm thấy cửa hàng, thử mở bằng URL web của Google Play
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.alterel.ultra.R.layout.activity_show_new_app)
        val icon    : ImageView = findViewById(R.id.icon)
        val name : TextView = findViewById(com.alterel.ultra.R.id.new_app_name)

        val appDownload : Button = findViewById(com.alterel.ultra.R.id.new_app_download)

        // The cast fails with an exception if the extra is missing or of another type, so callers
        // must always put an AppHealthInfo under this key.
        val appHealth = intent.getSerializableExtra("app_health") as AppHealthInfo
        Glide.with(this).load(appHealth.appIconUrl).into(icon)
        name.text = getString(com.alterel.ultra.R.string.new_app_installed, appHealth.appName)

        // The click passes the same appHealth captured at creation time.
        appDownload.setOnClickListener { view ->
            this.onAppClick(appHealth, this, view)
        }
    }
}
