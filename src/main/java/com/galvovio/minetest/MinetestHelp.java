/*
 * Shows in-app help as Android dialogs, choosing between a game help panel and a menu help panel
 * from the "acceptButton" intent extra. onCreate opens one panel; each panel is a dialog of
 * buttons whose own label text names a text file under the assets folder "help/". show_file reads
 * that asset line by line and shows it in a second, full-screen dialog on top of the panel.
 * Cancelling a panel finishes the activity, and onDestroy logs that before tearing down.
 */
package com.galvovio.minetest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

public class MinetestHelp  extends Activity {

/**
 * Maps the whole file read-only into memory and decodes it with the platform default charset. The
 * stream is closed in the finally block even if map or decode throws, and any IOException passes
 * to the caller.
 */
private static String readFile (String path) throws IOException
{
	FileInputStream stream = new FileInputStream(new File(path));
	try{
		FileChannel fc = stream.getChannel();
		MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY,0,fc.size());
		return Charset.defaultCharset().decode(bb).toString();
	}finally{
		stream.close();
	}
}
//==============================================================================
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// The two checks below are separate ifs and ignore case, so "HelpGame" opens the game
		// panel. Calling equalsIgnoreCase on the literal means a null value matches neither. A
		// value matching neither opens no dialog.
		String acceptButton = extras.getString("acceptButton");

		if("helpgame".equalsIgnoreCase(acceptButton) )
			open_help_game();

		if( "helpmenu".equalsIgnoreCase(acceptButton) )
			open_help_menu();

	}//oncreate

	
	/**
	 * Builds the asset path from the given name, so "Crafting" reads "help/Crafting.txt". readLine
	 * strips line terminators, so each line is appended back with "\n" to keep the file's line
	 * breaks in the dialog.
	 */
	void show_file(String fileName)
	{
		String line;
		StringBuilder text = new StringBuilder(); 

		BufferedReader theFile = null;
		// On IOException the builder keeps any lines already read and then appends "File not found
		// : " plus the name. A read that fails partway therefore shows partial text followed by
		// that message.
		try {
			theFile = new BufferedReader(new InputStreamReader(getAssets().open("help/" + fileName + ".txt")));

			while ((line = theFile.readLine()) != null) {
				text.append(line).append("\n");
			}
		} catch (IOException e) {
			//You'll need to add proper error handling here 
			text.append("File not found : " + fileName );
		} finally {
			// Closing happens in finally whether or not reading failed; a close error is ignored
			// because the text has already been collected.
			try {
				if(theFile!= null)
					theFile.close();
			} catch (IOException e) {
			}

		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage(text);
	    // builder.show() creates and displays the dialog first, because the standard message
	    // TextView can only be found once the dialog has built its content.
	    AlertDialog dialog = builder.show();
	    TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
	    messageText.setTextSize(16);
	    // Copies the window's current attributes and overrides only width and height to
	    // MATCH_PARENT, so the text dialog fills the screen. The new attributes are applied after
	    // show, so they take effect on the visible window.
	    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    lp.copyFrom(dialog.getWindow().getAttributes());
	    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
	    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
	    dialog.show();
	    dialog.getWindow().setAttributes(lp);

}//show_file()	
//=============================================================================
	void open_help_game(){
		AlertDialog.Builder customDialog;
		customDialog = new AlertDialog.Builder(this);

		// Inflates with a null parent; the resulting view is handed to the builder through setView
		// just before the panel is shown.
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_game, null);

		// Back or an outside touch cancels the panel, and finish() then closes the whole activity
		// so the caller resumes. Clicking a button does not close the panel; the text dialog
		// stacks above it.
		customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.cancel();
				finish();
			}
		});

		// Each button passes its own displayed label as the file name. Renaming a label in the
		// layout therefore changes which asset is read, and labels must match asset file names
		// exactly, case included.
		final Button Controls = (Button) layout.findViewById(R.id.Controls);
		Controls.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) Controls.getText());
		}
		});
		// Buttons A to H repeat the same label-to-file pattern, each capturing its own final
		// reference for use inside its listener.
		final Button btnA = (Button) layout.findViewById(R.id.idButtonA);
		btnA.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnA.getText());
		}
		});

		final Button btnB = (Button) layout.findViewById(R.id.idButtonB);
		btnB.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnB.getText());
		}
		});

		final Button btnC = (Button) layout.findViewById(R.id.idButtonC);
		btnC.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnC.getText());
		}
		});

		final Button btnD = (Button) layout.findViewById(R.id.idButtonD);
		btnD.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnD.getText());
		}
		});

		final Button btnE = (Button) layout.findViewById(R.id.idButtonE);
		btnE.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnE.getText());
		}
		});

		final Button btnF = (Button) layout.findViewById(R.id.idButtonF);
		btnF.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnF.getText());
		}
		});

		final Button btnG = (Button) layout.findViewById(R.id.idButtonG);
		btnG.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnG.getText());
		}
		});

		final Button btnH = (Button) layout.findViewById(R.id.idButtonH);
		btnH.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) btnH.getText());
		}
		});

		customDialog.setView(layout);
		customDialog.show();
	}//open_help_game

	/**
	 * Mirrors open_help_game but inflates help_menu and wires eighteen buttons, from controls to
	 * mods, each opening the asset named by its label.
	 */
	void open_help_menu(){
		AlertDialog.Builder customDialog;
		customDialog = new AlertDialog.Builder(this);

		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.help_menu, null);

		customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.cancel();
				finish();
			}
		});
		final Button controls = (Button) layout.findViewById(R.id.controls);
		controls.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) controls.getText());
		}
		});
		final Button minetest = (Button) layout.findViewById(R.id.minetest);
		minetest.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) minetest.getText());
		}
		});
		final Button crafting = (Button) layout.findViewById(R.id.crafting);
		crafting.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) crafting.getText());
		}
		});
		final Button smelting = (Button) layout.findViewById(R.id.smelting);
		smelting.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) smelting.getText());
		}
		});
		final Button recipes = (Button) layout.findViewById(R.id.recipes);
		recipes.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) recipes.getText());
		}
		});
		final Button mining = (Button) layout.findViewById(R.id.mining);
		mining.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) mining.getText());
		}
		});
		final Button building = (Button) layout.findViewById(R.id.building);
		building.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) building.getText());
		}
		});
		final Button blocks = (Button) layout.findViewById(R.id.blocks);
		blocks.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) blocks.getText());
		}
		});
		final Button items = (Button) layout.findViewById(R.id.items);
		items.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) items.getText());
		}
		});
		final Button readme = (Button) layout.findViewById(R.id.readme);
		readme.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) readme.getText());
		}
		});
		final Button license = (Button) layout.findViewById(R.id.license);
		license.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) license.getText());
		}
		});
		final Button credits = (Button) layout.findViewById(R.id.credits);
		credits.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) credits.getText());
		}
		});
		final Button singleplayer = (Button) layout.findViewById(R.id.singleplayer);
		singleplayer.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) singleplayer.getText());
		}
		});
		final Button client = (Button) layout.findViewById(R.id.client);
		client.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) client.getText());
		}
		});
		final Button server = (Button) layout.findViewById(R.id.server);
		server.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) server.getText());
		}
		});
		final Button settings = (Button) layout.findViewById(R.id.settings);
		settings.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) settings.getText());
		}
		});
		final Button texturepacks = (Button) layout.findViewById(R.id.texturepacks);
		texturepacks.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) texturepacks.getText());
		}
		});
		final Button mods = (Button) layout.findViewById(R.id.mods);
		mods.setOnClickListener(new View.OnClickListener()
		{public void onClick(View v){
			show_file((String) mods.getText());
		}
		});


		// The panel is attached and shown only after every listener is set, so no button can be
		// clicked before it has a handler.
		customDialog.setView(layout);
		customDialog.show();
	}//open_help_menu

	@Override
	public void onDestroy() {

		// Logs a verbose message on every destruction, whether it follows a cancel-triggered
		// finish() or anything else, then lets the superclass complete the teardown.
		Log.v("EZRA","user cancelling dialog");
		super.onDestroy();
	}//onDestroy
	

}
