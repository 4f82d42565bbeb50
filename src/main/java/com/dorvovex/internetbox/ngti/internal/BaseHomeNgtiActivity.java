/*
 * Base activity that registers itself with its own ActivityRegistry, created along with the
 * instance, in the one-argument onCreate after super.onCreate.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import app.symevan.internal.ActivityRegistry;

public abstract class BaseHomeNgtiActivity extends AppCompatActivity {

  public final ActivityRegistry ngtiHelper = new ActivityRegistry();

  public BaseHomeNgtiActivity() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ngtiHelper.register(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
  }
}
