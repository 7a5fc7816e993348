/*
 * Shows the operation menu of the counting app and passes the player's choice to the game screen
 * through static fields of Pilihan. onCreate wires the menu buttons to onClick, resets game_type
 * and game_level to 0, and fills a title-less level dialog once through options_showdialog.
 * Choosing addition, subtraction, multiplication or division stores the type and shows that
 * dialog; a level button then stores the level, and callActivity starts the game by its intent
 * action. Sounds are loaded only while Pilihan.sound_selector is 1, and the three play helpers
 * skip playback while their sound id is still 0.
 */
package belajar.berhitung.angka;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Acts as the click listener for both the menu buttons and the level dialog's buttons, so onClick
 * tells them apart only by view id.
 */
public class Dua extends Activity implements OnClickListener 
{
	
	private Typeface m_tfFont;
	
	/**
	 * Built once in onCreate and shown again each time an operation button is pressed.
	 */
	Dialog options;
	Button add,sub,mul,div,tab,numbers;
	Button basic_button, advance_button, expert_button,memorymatch;
	TextView back_button;
	Intent start;
	LinearLayout linear_layout;
	
	//sounds
	private SoundPool spSecond;
	/**
	 * These ids stay 0 when sound is off, and the play helpers test them instead of checking
	 * spSecond for null.
	 */
	private int backSoundId = 0;
	private int buttonSoundId = 0;
	private int exitSoundId = 0;
	//sounds

	
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_activity);
		
		final AdView adView = (AdView)this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
			
		//creating dialog for displaying options
		options = new Dialog(this);
		// Android requires the window feature to be requested before content is added, so this
		// must come before options_showdialog sets the dialog's layout.
		options.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//creating dialog for options
		
		//typeface
		m_tfFont = Typeface.createFromAsset(this.getAssets(), "font_lemon_squeezy.ttf");
		//typeface
		
		//volume control
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The start menu's checkbox sets sound_selector; when it is 0, spSecond stays null and all
		// three ids stay 0, so this screen plays no sound.
		if(Pilihan.sound_selector == 1)
		{
		// Allows up to 5 streams at once on the music stream, which is the stream the volume keys
		// were bound to just above.
		spSecond = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		backSoundId = spSecond.load(this, R.raw.back, 1);
		buttonSoundId = spSecond.load(this, R.raw.button_sound, 1);
		exitSoundId = spSecond.load(this, R.raw.exit, 1);
		}
		
		//setting buttons
		
		add = (Button)findViewById(R.id.start_addition);
		add.setOnClickListener(this);
		add.setTypeface(m_tfFont);
		
		sub = (Button)findViewById(R.id.start_subtraction);
		sub.setOnClickListener(this);
		sub.setTypeface(m_tfFont);
		
		mul = (Button)findViewById(R.id.start_multiplication);
		mul.setOnClickListener(this);
		mul.setTypeface(m_tfFont);
		
		div = (Button)findViewById(R.id.start_division);
		div.setOnClickListener(this);
		div.setTypeface(m_tfFont);
		
		tab = (Button)findViewById(R.id.start_tables);
		tab.setOnClickListener(this);
		tab.setTypeface(m_tfFont);
		
		numbers = (Button)findViewById(R.id.start_numbers);
		numbers.setOnClickListener(this);
		numbers.setTypeface(m_tfFont);
		
		
		
		memorymatch=(Button)findViewById(R.id.MemoryMatch);
		memorymatch.setOnClickListener(this);
		memorymatch.setTypeface(m_tfFont);
		
		// Resetting here keeps a previous choice from carrying over; tables and numbers start the
		// game without a level, so for them game_level stays 0.
		Pilihan.game_type = 0;
		Pilihan.game_level = 0;
		
		// Only fills the dialog's views; onClick shows the dialog later.
		options_showdialog();
	}
	
	/**
	 * The buttons are looked up through options rather than the activity because they live in the
	 * dialog's layout, so the dialog's content view has to be set first.
	 */
	public void options_showdialog()
	{
		options.setContentView(R.layout.option_dialog);
		back_button = (TextView)options.findViewById(R.id.back_option);
		back_button.setOnClickListener(this);
		back_button.setBackgroundResource(R.drawable.button_close);
		back_button.setTypeface(m_tfFont);
		
		basic_button = (Button)options.findViewById(R.id.basic_option);
		basic_button.setOnClickListener(this);
		basic_button.setTypeface(m_tfFont);
		
		advance_button = (Button)options.findViewById(R.id.advance_option);
		advance_button.setOnClickListener(this);
		advance_button.setTypeface(m_tfFont);
		
		expert_button = (Button)options.findViewById(R.id.expert_option);
		expert_button.setOnClickListener(this);
		expert_button.setTypeface(m_tfFont);
	}
	

	   /**
	    * Starts the game screen by its action string and then dismisses the level dialog; if
	    * starting fails, the exception is swallowed and the player stays on this menu.
	    */
	   public void callActivity()
	   {			
		   try
		   {
			   start = new Intent("belajar.berhitung.angka.BelajarHirung");
			   startActivity(start);
		   }
		   catch(Exception e){}
		   
		   options.dismiss();
	   }
	   
	   //menu button process second activity
		public void onClick(View v) 
		{
			// For example, tapping subtraction and then advance leaves game_type 2 and game_level
			// 2 when callActivity starts the game.
			switch(v.getId())
			{
				case R.id.basic_option:
							playSound_Exit();
				            options.dismiss();
				            Pilihan.game_level = 1;
				            callActivity();
						    break;
				case R.id.advance_option:
						    playSound_Exit();
						    options.dismiss();
						    Pilihan.game_level = 2;
						    callActivity();
						    break;
				case R.id.expert_option:
						    playSound_Exit();
						    options.dismiss();
						    Pilihan.game_level = 3;
						    callActivity();
						    break;
				case R.id.back_option:
						    playSoundBack2();
						    options.dismiss();
						    break;
				
				   // Game01 Buttons
				case R.id.start_addition:
									playSoundButton2();
									Pilihan.game_type = 1;
									options.show();
									break;
									
				case R.id.start_subtraction:
									playSoundButton2();
									Pilihan.game_type = 2;
									options.show();
									break;
									
				case R.id.start_multiplication:
									playSoundButton2();
									Pilihan.game_type = 3;
									options.show();
									break;
				
				case R.id.start_division:
									playSoundButton2();
									Pilihan.game_type = 4;
									options.show();
									break;
				
				// Tables and numbers skip the level dialog and start at once, with game_level
				// still 0 from onCreate.
				case R.id.start_tables:
									playSoundButton2();
									Pilihan.game_type = 5;
									callActivity();
									break;
				
				case R.id.start_numbers:
									playSoundButton2();
									Pilihan.game_type = 6;
									callActivity();
									break;
									
				case R.id.MemoryMatch:
									playSoundButton2();
									try
									{
									// Opens a store search for the publisher; the exception is
									// ignored when nothing handles the market scheme.
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
									}
									catch(Exception e){}
									break;
									
			}

		}
		
		// Sound Second Sounds
		protected void playSoundBack2() 
		{
			// This guard covers the sound-off case, where spSecond is null. The play arguments are
			// full left and right volume, priority 0, no loop and normal rate.
			if(backSoundId != 0)
			{
			 try
			 {
				 spSecond.play(backSoundId, 1, 1, 0, 0, 1);
			 }
			 catch(Exception ex)
			 {
			 }
			}
		}
		
		protected void playSoundButton2() 
		{
			if(buttonSoundId != 0)
			{
			 try
			 {
				 spSecond.play(buttonSoundId, 1, 1, 0, 0, 1);
			 }
			 catch(Exception ex)
			 {
			 }
			}
		}
		
		protected void playSound_Exit() 
		{
			if(exitSoundId != 0)
			{
			 try
			 {
				 spSecond.play(exitSoundId, 1, 1, 0, 0, 1);
			 }
			 catch(Exception ex)
			 {
			 }
			}
		}
		
		// Sound Second Ends
		
		@Override
		protected void onDestroy() 
		{
			// spSecond is only created when sound was on in onCreate, so the release needs this
			// check.
			if(spSecond != null)
				spSecond.release();
			super.onDestroy();
		}
	   
}
