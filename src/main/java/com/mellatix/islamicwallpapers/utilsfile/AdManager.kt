/*
 * Holds app-wide ad and settings state in one singleton: a Facebook and an AdMob interstitial,
 * built and loaded on demand, plus fixed ids and names, a shared image list and a page index. The
 * prompt methods show the dialoge_adv dialog and post a task one second later. The task is chosen
 * by whether the Facebook interstitial has loaded, falling back to the AdMob one. showAdvertPrompt
 * does this only on every third call, keeping its count in the WALLPAPER preferences, which it
 * opens itself through initPreferences.
 */
package com.mellatix.islamicwallpapers.utilsfile

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler

import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.AdRequest
import com.mellatix.islamicwallpapers.R

import java.util.ArrayList
import java.util.HashMap

object AdManager {

    /**
     * Null until loadAdmobInterstitial runs; code outside the object can read it but not set it.
     */
    var admobInterstitial : com.google.android.gms.ads.InterstitialAd? = null
        private set
    private var admobRequest : AdRequest? = null
    var fbInterstitial: InterstitialAd? = null
        private set
    private var prefs:SharedPreferences? = null
    private var prefsEditor:SharedPreferences.Editor? = null

    /**
     * Replaces any earlier Facebook interstitial and starts loading it. Both prompt methods read
     * isAdLoaded on this instance, so this must run before either of them.
     */
    fun loadFbInterstitial(){
        fbInterstitial = InterstitialAd(MyApplication.getInstance(), fbPlacementId2)
        fbInterstitial?.setAdListener(FacebookAdListener())
        fbInterstitial?.loadAd()
    }

    fun loadAdmobInterstitial(){
        admobInterstitial = com.google.android.gms.ads.InterstitialAd(MyApplication.getInstance())
        admobInterstitial?.setAdUnitId(admobUnitId2)
        admobRequest = AdRequest.Builder().build()
        admobInterstitial?.loadAd(admobRequest)
        admobInterstitial?.setAdListener(AdMobListener())
        admobInterstitial?.loadAd(admobRequest)
    }

    var pageIndex = 0
    var secureToken = ""
    val appName = "IslamicWallpaper"
    val imageList: ArrayList<HashMap<String, String>> = ArrayList()
    val fbPlacementId1 = "YOUR_FACEBOOK_PLACEMENT_ID_1"
    private val fbPlacementId2 = "YOUR_FACEBOOK_PLACEMENT_ID_2"
    private val fbPlacementId3 = "YOUR_FACEBOOK_PLACEMENT_ID_3"
    val admobAppId = "YOUR_ADMOB_APP_ID"
    val admobUnitId1 = "YOUR_ADMOB_AD_UNIT_ID_1"
    private val admobUnitId2 = "YOUR_ADMOB_AD_UNIT_ID_2"
    var baseUrl = ""
    val wallpaperAction = "getwallpaper"
    private val prefsName = "WALLPAPER"

    // Counts calls in "AdvFlag" (1..3); every third call resets it and shows the ad dialog
    fun showAdvertPrompt(context : Context){
        initPreferences(context)
        // A missing key reads as 1, so on a fresh install the first call stores 2, the second
        // stores 3, and the third resets the count and shows the dialog.
        val advFlag = prefs?.getInt("AdvFlag",1)
        if(advFlag == 3){
            prefsEditor?.putInt("AdvFlag", 1)
            prefsEditor?.commit()
            // The Facebook ad takes precedence; the AdMob task is posted whenever it has not
            // loaded.
            if (fbInterstitial?.isAdLoaded!!) {
                val dialoge = Dialog(context)
                dialoge.setContentView(R.layout.dialoge_adv)
                dialoge.show()
                Handler().postDelayed(FacebookInterstitialDismissTask(dialoge), 1000)
            } else {
                val dialoge = Dialog(context)
                dialoge.setContentView(R.layout.dialoge_adv)
                dialoge.show()
                Handler().postDelayed(AdMobInterstitialDismissAction(dialoge), 1000)
            }
        }else{
            prefsEditor?.putInt("AdvFlag", advFlag?.plus(1)!!)
            prefsEditor?.commit()
        }
    }

    /**
     * Uses the same dialog and one-second delay as the third-call branch above, but without the
     * counter, so it shows on every call.
     */
    fun showLoadedAdDialog(context :Context){
        if (fbInterstitial?.isAdLoaded!!) {
            val dialoge = Dialog(context)
            dialoge.setContentView(R.layout.dialoge_adv)
            dialoge.show()
            Handler().postDelayed(FacebookInterstitialDismissAction(dialoge), 1000)
        } else {
            val dialoge = Dialog(context)
            dialoge.setContentView(R.layout.dialoge_adv)
            dialoge.show()
            Handler().postDelayed(AdMobInterstitialDismissTask(dialoge), 1000)
        }

    }


    /**
     * Both prompt paths commit through this editor, which is rebuilt from the given context on
     * each call.
     */
    fun initPreferences(con:Context){
        prefs = con.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefsEditor = prefs?.edit()
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network; any connected one gives true, and missing
     * info for a type counts as not connected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiInfo != null && wifiInfo.isConnected) {
            return true
        }
        val mobileInfo: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileInfo != null && mobileInfo.isConnected) {
            return true
        }
        val activeInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeInfo != null && activeInfo.isConnected
    }
}
