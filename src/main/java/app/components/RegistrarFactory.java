package app.components;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import app.heartbeat.HeartBeatController;

import app.heartbeat.c_2;

import v4.d_2;
import v4.f_2;
import v4.t_2;

public final class RegistrarFactory implements f_2 {
  public static final RegistrarFactory abtRegistrar = new RegistrarFactory(0);
  public static final RegistrarFactory heartbeatRegistrar = new RegistrarFactory(2);
  public static final RegistrarFactory transportRegistrar = new RegistrarFactory(1);
  public final int index;

  public RegistrarFactory(int index) {
    this.index = index;
  }

  @Override
  public Object a(d_2 container) {
    // Index 0 builds the ABT component and index 1 the transport one. Every other index, including
    // 2 for heartbeatRegistrar, falls to default and builds a HeartBeatController.
    switch (this.index) {
      case 0:
        return AbtRegistrar.a(container);
      default:
        return new HeartBeatController(((t_2) container).a(Context.class), ((t_2) container).b(c_2.class));
      case 1:
        return TransportRegistrar.a(container);
    }
  }
}
