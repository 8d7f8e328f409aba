package com.dalrilix.svdsoftware;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InAppBillingActivity extends AppCompatActivity {


    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    private static final String PRODUCT_ID_1 = "com.dalrilix.svdsoftware.test.p1";
    private static final String PRODUCT_ID_2 = "com.dalrilix.svdsoftware.test.p2";
    private static final String PRODUCT_ID_3 = "com.dalrilix.svdsoftware.test.p3";

    public static final String BRONZE_BADGE = "brz";
    public static final String SILVER_BADGE = "slr";
    public static final String GOLD_BADGE = "gld";
    public static final Boolean BADGE_PURCHASED = true;

    private BillingProcessor bp;
    private boolean readyToPurchase = false;

    int CURR_ORIENTATION = 1;
    String pass = "null";
    Boolean Go2Another = false;
    SharedPreferences mySet;
    RelativeLayout BrnzDone,SlvrDone,GoldDone;
    Animation pulse;

    @Override
    public void onPause()
    {
        super.onPause();
        int NEW_ORNTN=getResources().getConfiguration().orientation;
        Boolean isOrntChanged = !(CURR_ORIENTATION==NEW_ORNTN);
        if(isOrntChanged) {
            CURR_ORIENTATION=NEW_ORNTN;
        }
        if(pass!="null" && Go2Another==false && isOrntChanged==false ) {
            Intent mIntent = new Intent(getApplicationContext(), CloseAppActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(mIntent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(Go2Another){
            Go2Another=false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        mySet = getSharedPreferences("wtmpprefs", 0);
        pass = mySet.getString("pcd", "null");
        CURR_ORIENTATION = getResources().getConfiguration().orientation;

        BrnzDone = (RelativeLayout)findViewById(R.id.brnz_done);
        SlvrDone = (RelativeLayout)findViewById(R.id.slvr_done);
        GoldDone = (RelativeLayout)findViewById(R.id.gold_done);

        pulse = AnimationUtils.loadAnimation(this, R.anim.pulse_anim);

        if (mySet.getBoolean(BRONZE_BADGE, false)) {
            BrnzDone.startAnimation(pulse);
            BrnzDone.setVisibility(View.VISIBLE);
        }
        if (mySet.getBoolean(SILVER_BADGE, false)) {
            SlvrDone.startAnimation(pulse);
            SlvrDone.setVisibility(View.VISIBLE);
        }
        if (mySet.getBoolean(GOLD_BADGE, false)) {
            GoldDone.startAnimation(pulse);
            GoldDone.setVisibility(View.VISIBLE);
        }



        bp = new BillingProcessor(this, LICENSE_KEY, new BillingProcessor.IBillingHandler() {
            @Override
            public void onBillingInitialized() {
                /*
                 * Called when BillingProcessor was initialized and it's ready to purchase
                 */
                readyToPurchase = true;
            }

            @Override
            public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
                if (PRODUCT_ID_1.equals(productId)) {
                    SharedPreferences.Editor editor = mySet.edit();
                    editor.putBoolean(BRONZE_BADGE,BADGE_PURCHASED);
                    editor.apply();
                    BrnzDone.startAnimation(pulse);
                    BrnzDone.setVisibility(View.VISIBLE);
                } else if (PRODUCT_ID_2.equals(productId)) {
                    SharedPreferences.Editor editor = mySet.edit();
                    editor.putBoolean(SILVER_BADGE,BADGE_PURCHASED);
                    editor.apply();
                    SlvrDone.startAnimation(pulse);
                    SlvrDone.setVisibility(View.VISIBLE);
                } else if (PRODUCT_ID_3.equals(productId)) {
                    SharedPreferences.Editor editor = mySet.edit();
                    editor.putBoolean(GOLD_BADGE,BADGE_PURCHASED);
                    editor.apply();
                    GoldDone.startAnimation(pulse);
                    GoldDone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onPurchaseHistoryRestored() {
                for (String sku : bp.listOwnedProducts()) {
                    if(sku.equals(PRODUCT_ID_1)) {
                        SharedPreferences.Editor editor = mySet.edit();
                        editor.putBoolean(BRONZE_BADGE, BADGE_PURCHASED);
                        editor.apply();
                        BrnzDone.startAnimation(pulse);
                        BrnzDone.setVisibility(View.VISIBLE);
                    }
                    if(sku.equals(PRODUCT_ID_2)) {
                        SharedPreferences.Editor editor = mySet.edit();
                        editor.putBoolean(SILVER_BADGE, BADGE_PURCHASED);
                        editor.apply();
                        SlvrDone.startAnimation(pulse);
                        SlvrDone.setVisibility(View.VISIBLE);
                    }
                    if(sku.equals(PRODUCT_ID_3)) {
                        SharedPreferences.Editor editor = mySet.edit();
                        editor.putBoolean(GOLD_BADGE, BADGE_PURCHASED);
                        editor.apply();
                        GoldDone.startAnimation(pulse);
                        GoldDone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        for (String sku : bp.listOwnedProducts()) {
            if (sku.equals(PRODUCT_ID_1)) {
                SharedPreferences.Editor editor = mySet.edit();
                editor.putBoolean(BRONZE_BADGE, BADGE_PURCHASED);
                editor.apply();
                BrnzDone.setVisibility(View.VISIBLE);
            }
            if (sku.equals(PRODUCT_ID_2)) {
                SharedPreferences.Editor editor = mySet.edit();
                editor.putBoolean(SILVER_BADGE, BADGE_PURCHASED);
                editor.apply();
                SlvrDone.setVisibility(View.VISIBLE);
            }
            if (sku.equals(PRODUCT_ID_3)) {
                SharedPreferences.Editor editor = mySet.edit();
                editor.putBoolean(GOLD_BADGE, BADGE_PURCHASED);
                editor.apply();
                GoldDone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bp != null) {
            bp.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onClick(View view) {
        if (!readyToPurchase) {
            showToast("Сервис покупок не инициализирован");
            return;
        }

        Go2Another = true;

        switch (view.getId()) {
            case R.id.btn_brnz:
                bp.purchase(this, PRODUCT_ID_1);
                if (mySet.getBoolean(BRONZE_BADGE, false)) {
                    BrnzDone.startAnimation(pulse);
                    BrnzDone.setVisibility(View.VISIBLE);
                }
              break;
            case R.id.btn_slvr:
                bp.purchase(this, PRODUCT_ID_2);
                if (mySet.getBoolean(SILVER_BADGE, false)) {
                    SlvrDone.startAnimation(pulse);
                    SlvrDone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_gold:
                bp.purchase(this, PRODUCT_ID_3);
                if (mySet.getBoolean(GOLD_BADGE, false)) {
                    GoldDone.startAnimation(pulse);
                    GoldDone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        Go2Another = true;
        finish();
    }
}
