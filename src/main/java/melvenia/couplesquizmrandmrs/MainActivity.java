package melvenia.couplesquizmrandmrs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: the two players type their names, then go on to the mode selection or to the
 * level list. Player one goes on as the "name" extra and player two as "age".
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        final EditText playerOne = findViewById(R.id.playerOne);
        final EditText playerTwo = findViewById(R.id.playerTwo);
        // End stores the last game's player one under "p2" and player two under "p1".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        playerOne.setText(prefs.getString("p2", ""));
        playerTwo.setText(prefs.getString("p1", ""));

        View.OnClickListener start = new View.OnClickListener() {
            public void onClick(View v) {
                String name = playerOne.getText().toString().trim();
                String playerTwosName = playerTwo.getText().toString().trim();
                // MainQuestions cannot take an empty name.
                if (name.isEmpty() || playerTwosName.isEmpty()) {
                    Toast.makeText(getApplicationContext(), R.string.enter_names, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(MainActivity.this, v.getId() == R.id.levels ? LevelSelect.class : MainActivity2.class);
                i.putExtra("name", name);
                i.putExtra("age", playerTwosName);
                startActivity(i);
            }
        };
        findViewById(R.id.play).setOnClickListener(start);
        findViewById(R.id.levels).setOnClickListener(start);
    }
}
