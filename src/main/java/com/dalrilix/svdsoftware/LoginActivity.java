package com.dalrilix.svdsoftware;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrilix.ui.HostActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginActivity extends AppCompatActivity {

    TextView PasNum1,PasNum2,PasNum3,PasNum4;
    Context context;
    ImageView imgLockUnlock;
    String enteredData = "";
    int CurrPinNum = 0;
    Toolbar toolbar;
    String savedPassword = "";
    int CURR_ORIENTATION = 1;

    SharedPreferences mySet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        CURR_ORIENTATION = getResources().getConfiguration().orientation;
        mySet = getSharedPreferences("wtmpprefs", 0);
        savedPassword = mySet.getString("pcd", "null");
        if (savedPassword.equals("null")) {
            finish();
            Intent intnt = new Intent(context, HostActivity.class);
            intnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intnt);
        }
            setContentView(R.layout.activity_login);
            toolbar = (Toolbar) findViewById(R.id.toolbar_simple);
            toolbar.setTitle(R.string.login_title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            PasNum1 = (TextView)findViewById(R.id.symb1);
            PasNum2 = (TextView)findViewById(R.id.symb2);
            PasNum3 = (TextView)findViewById(R.id.symb3);
            PasNum4 = (TextView)findViewById(R.id.symb4);
            imgLockUnlock = (ImageView)findViewById(R.id.batmanImgView);
    }

    public static String md5Custom(String st) {
        MessageDigest messageDigest = null;
        byte[] digest = new byte[0];

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(st.getBytes());
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        BigInteger bigInt = new BigInteger(1, digest);
        String md5Hex = bigInt.toString(16);

        while( md5Hex.length() < 32 ){
            md5Hex = "0" + md5Hex;
        }

        return md5Hex;
    }

    public void PinProgressShow()
    {
        switch (CurrPinNum) {
            case 1: PasNum1.setBackgroundResource(R.drawable.oval); break;
            case 2: PasNum2.setBackgroundResource(R.drawable.oval); break;
            case 3: PasNum3.setBackgroundResource(R.drawable.oval); break;
            case 4: PasNum4.setBackgroundResource(R.drawable.oval); break;
            default: break;
        }
    }
    public void PinRegressShow()
    {
        switch (CurrPinNum) {
            case 0: PasNum1.setBackgroundResource(R.drawable.oval_grey); break;
            case 1: PasNum2.setBackgroundResource(R.drawable.oval_grey); break;
            case 2: PasNum3.setBackgroundResource(R.drawable.oval_grey); break;
            case 3: PasNum4.setBackgroundResource(R.drawable.oval_grey); break;
            default: break;
        }
    }
    public void onClick(View v){
        String lg;

        if(CurrPinNum < 4) {
        lg = ((Button) v).getText().toString();
        enteredData +=lg;
        CurrPinNum=enteredData.length();
        PinProgressShow();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(30);


        if(CurrPinNum==4)   {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                // the last character holds the salt length; the salt and that digit follow the hash
                int saltLngth = Integer.parseInt(savedPassword.substring(savedPassword.length()-1));
                String saltStr = savedPassword.substring(savedPassword.length() - saltLngth - 1);

                if (savedPassword.equals(md5Custom(enteredData+saltStr)+saltStr)) {
                    imgLockUnlock.setImageResource(R.mipmap.ic_unlocked);
                    finish();
                    startActivity(new Intent(context, HostActivity.class));
                } else {
                    Toast.makeText(context, R.string.wrong_pass, Toast.LENGTH_SHORT).show();
                }
                enteredData = "";
                CurrPinNum=0;
                PasNum1.setBackgroundResource(R.drawable.oval_grey);
                PasNum2.setBackgroundResource(R.drawable.oval_grey);
                PasNum3.setBackgroundResource(R.drawable.oval_grey);
                PasNum4.setBackgroundResource(R.drawable.oval_grey);
                }
            }, 500);

        }
        }
   }
    public void onDelClick(View v){

        if(CurrPinNum > 0) {
            enteredData = enteredData.substring(0,CurrPinNum-1);
            CurrPinNum=CurrPinNum-1;
            PinRegressShow();
        }
    }

    @Override
    protected void onPause()   {
        super.onPause();

        int NEW_ORNTN=getResources().getConfiguration().orientation;
        Boolean isOrntChanged = !(CURR_ORIENTATION==NEW_ORNTN);
        if(isOrntChanged==false) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
