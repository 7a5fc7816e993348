/*
 * Runs the app's start menu, which opens the operation menu, sends the player to the store to rate
 * or browse, and uses a checkbox to turn sound on or off through Pilihan.sound_selector. onCreate
 * loads a banner ad and an interstitial ad, fills a SoundPool with two sounds, and builds the
 * rating dialog through rate_window_properties. onBackPressed asks the player to rate until a
 * "rated" flag is saved in shared preferences. onKeyDown turns the back key into showing the
 * interstitial and a yes/no exit prompt. The sound ids double as the sound-on flag, because the
 * play helpers skip while an id is 0.
 */
package belajar.berhitung.angka;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Mulai extends Activity implements OnClickListener  
{
	
	private Typeface m_tfFont;
	private InterstitialAd interstitial;
	Dialog rateDialog;
	TextView text1,text2;
	
	//views
	Button exit,rate,play,free_apps,raterate,rateExit;
	private CheckBox check;
	
	//sound-effects
	private SoundPool spFirst;
	/**
	 * These are set to 0 when the checkbox turns sound off and are reloaded when it turns sound
	 * back on; playback happens only while an id is nonzero.
	 */
	int backSoundId = 0;
	int buttonSoundId = 0;
	
	//rate-soft
	private boolean isDataAvailable()
    {
      ConnectivityManager connecMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo mobNetInfo = connecMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      NetworkInfo wifiNetInfo = connecMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);               

      if((mobNetInfo != null && mobNetInfo.isConnected()) || (wifiNetInfo != null && wifiNetInfo.isConnected()))
           return true;
      else
           return false;
    }
	//rate-soft
	
	
	@Override
	public void onBackPressed() 
	{
		// Once the player has rated, this leaves at once; otherwise it shows the rating dialog,
		// which offers exit or rate. The file name and key must match the ones written in the
		// rate_first branch.
		SharedPreferences pref = getApplicationContext()
		    .getSharedPreferences("mySharedPreferencesmaths", MODE_PRIVATE);
		 				
				if(pref.getBoolean("rated",false))
					finish();
				else
				{
					playSoundBack1();
					rateDialog.show();
				}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfirst_activity);
		
		
		final AdView adView = (AdView)this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
			
		   // This interstitial is loaded here and shown from onKeyDown when the back key is
		   // pressed.
		   interstitial = new InterstitialAd(Mulai.this);
		   interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
			// Create ad request.
			AdRequest interstitialRequest = new AdRequest.Builder().build();
			
			interstitial.setAdListener(new AdListener() 
			{
				public void onAdLoaded() 
				{
				}

				
				@Override
				public void onAdFailedToLoad(int error) 
				{
				}
				
				// An interstitial has to be loaded again before it can show again, so a new
				// request after each close keeps one ready for the next back press.
				@Override
				public void onAdClosed() 
				{
					// load the next interstitial once this one is closed
					AdRequest interstitialRequest = new AdRequest.Builder().build();
					interstitial.loadAd(interstitialRequest);
				}
			});
			
			// Begin loading interstitial ad.
			interstitial.loadAd(interstitialRequest);
			
		
		//custom font
		m_tfFont = Typeface.createFromAsset(this.getAssets(), "font_lemon_squeezy.ttf");
		//custom font
		
		//volumn control
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to 5 simultaneous streams. Unlike on the operation menu, this pool is always created,
		// so onDestroy releases it without a null check.
		spFirst = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); // new sound pool
		
		backSoundId = spFirst.load(this, R.raw.back, 1);
		buttonSoundId = spFirst.load(this, R.raw.button_sound, 1);
		//volumn control end
		
		play = (Button)findViewById(R.id.play_activity);
		play.setOnClickListener(this);
		play.setTypeface(m_tfFont);
		
		rate = (Button)findViewById(R.id.rate_it);
		rate.setOnClickListener(this);
		rate.setTypeface(m_tfFont);
		
	    free_apps = (Button)findViewById(R.id.free_apps);
	    free_apps.setOnClickListener(this);
	    free_apps.setTypeface(m_tfFont);
	    
	    check = (CheckBox)findViewById(R.id.checkbox);
	    check.setOnClickListener(this);
	    check.setTypeface(m_tfFont);
	    // Sound is switched on at every creation of this screen, and the operation menu reads this
	    // flag in its own onCreate to decide whether to load sounds.
	    Pilihan.sound_selector = 1;
	    
	    // Builds the rating dialog now, so onBackPressed can show it at any time.
	    rate_window_properties();
	    
	}
	
	private void exit()
	{
		finish();
	}
	   
	   //menu button process first activity
		public void onClick(View v) 
		{
			switch(v.getId())
			{
			case R.id.play_activity:
									playSoundButton1();
									
									try
									{
									// Opens the operation menu by its action string; if no
									// activity matches, the exception is swallowed.
									startActivity(new Intent("belajar.berhitung.angka.Dua"));
									}
									catch(Exception e)
									{
										
									}
									break;
					
			case R.id.rate_it:
									playSoundButton1();
									
									try
									{
				   				     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=belajar.berhitung.angka")));
									}
									catch(Exception e){}
				   				     
			                        break;
			                        
			case R.id.free_apps:
								  playSoundButton1();
								  
								  try
								  {
								  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
                                  }
								  catch(Exception e){}
                                  break;
							    
			// The click plays before the ids change. Turning sound off therefore still gives one
			// click, while turning it on plays nothing, because both ids are 0 at that moment.
			case R.id.checkbox:
					           playSoundButton1();
					           if(check.isChecked())
					           {
					        	   Pilihan.sound_selector = 1;
					        	   // Loading again puts the sounds into the same pool under new
					        	   // ids.
					        	   backSoundId = spFirst.load(this, R.raw.back, 1);
					        	   buttonSoundId = spFirst.load(this, R.raw.button_sound, 1);
					           }
					           else
					        	   {
					        	   Pilihan.sound_selector = 0;
					        	   backSoundId =0;
					        	   buttonSoundId =0;
					        	   }
					           break;
					        	   
		       case R.id.exit_first:
		    	                   playSoundButton1();
		    	                   rateDialog.dismiss();
		    	                   finish();
		    	                   break;
		    	                   
		       // Saves "rated" only when a mobile or Wi-Fi connection is up, so a player without
		       // data is asked again next time. In both cases it tries to open the store page, and
		       // this screen closes only if that start succeeds, because finish sits after
		       // startActivity in the try.
		       case R.id.rate_first:
		    	                   // rate soft
		    	   						if(isDataAvailable())
		    							{
		    	   						//Get the shared preferences
		    	   						SharedPreferences svePref = getApplicationContext()
		    	   						    .getSharedPreferences("mySharedPreferencesmaths", MODE_PRIVATE);
		    	   						//Take the current editor
		    	   						SharedPreferences.Editor editor = svePref.edit();
		    	   						editor.putBoolean("rated",true);
		    	   					    // commit writes synchronously, so the flag is stored
		    	   					    // before this screen can finish.
		    	   					    editor.commit();
		    							}
		    							else
		    							{
		    								Toast.makeText(getApplicationContext(), "NO DATA CONNECTION", Toast.LENGTH_LONG).show();
		    							}
		    	   						playSoundBack1();
		    	   						rateDialog.dismiss();
		    	   					try
		    	   					{
		    	   				     startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=belajar.berhitung.angka")));
		    	   				     finish();
		    	   					}
		    	   					catch(Exception e){}
		    	                   //rate soft
		    	                   break;
			}
		}
		
	
	// Sound First Sounds
		protected void playSoundBack1() 
		{
			if(backSoundId != 0)
			{
			 try
			 {
				 spFirst.play(backSoundId, 1, 1, 0, 0, 1);
			 }
			 catch(Exception ex)
			 {
			 }
			}
		}
				
		protected void playSoundButton1() 
		{
			if(buttonSoundId != 0)
			{
			 try
			 {
				 spFirst.play(buttonSoundId, 1, 1, 0, 0, 1);
			 }
			 catch(Exception ex)
			 {
			 }
			}
		}
					
			// Sound First Ends
	
	
		//rate-Soft
    public void rate_window_properties()
	{
		//rate dialog
	    m_tfFont = Typeface.createFromAsset(this.getAssets(), "font_lemon_squeezy.ttf");
	    
		// The no-title feature is requested before setContentView, which Android requires. Both
		// dialog buttons share this activity's onClick, which tells them apart by the exit_first
		// and rate_first ids.
		rateDialog = new Dialog(Mulai.this);
		rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		rateDialog.setContentView(R.layout.first_rate);
		
		rateExit = (Button)rateDialog.findViewById(R.id.exit_first);
		rateExit.setOnClickListener(this);
		rateExit.setTypeface(m_tfFont);
		
		raterate = (Button)rateDialog.findViewById(R.id.rate_first);
		raterate.setOnClickListener(this);
		raterate.setTypeface(m_tfFont);
		
		text1 = (TextView)rateDialog.findViewById(R.id.rate_statement);
		text1.setTypeface(m_tfFont);
		
		text2 = (TextView)rateDialog.findViewById(R.id.rate_statement1);
		text2.setTypeface(m_tfFont);
		
		
		//rate dialog
	}
    
    @Override
    protected void onResume() 
    {
          super.onResume();
    }
    
    
    @Override
   protected void onPause() 
     {
            super.onPause();
           
      }
    
    @Override
    protected void onDestroy() 
    {
          // spFirst is always created in onCreate, so releasing it here needs no null check; this
          // frees the loaded sounds.
          spFirst.release();
          super.onDestroy();
    }
   
    /**
     * Consumes the back key by returning true, then shows the interstitial and a yes/no prompt
     * about closing. Yes calls exit, which finishes the activity, and no only dismisses the
     * prompt. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        switch (keyCode) 
        {
        case KeyEvent.KEYCODE_BACK:
        	 interstitial.show();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	// Because the prompt is not cancelable, tapping outside it or pressing back cannot
        	// close it, so one of the two buttons must be chosen.
        	builder.setCancelable(false);
            builder.setIcon(R.drawable.icon);
            builder.setTitle(R.string.app_name);
            builder.setMessage("Tutup Aplikasi?");
            builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) 
                {
                  dialog.dismiss(); 
                   exit();
                }
            });
            builder.setNegativeButton("Tidak",  new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) 
               {
                 dialog.dismiss();
                }
             });
            AlertDialog dialog = builder.create();
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
