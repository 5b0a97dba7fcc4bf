/*
 * One ComponentFactory class whose index picks what create builds. Index 0 builds the A/B testing
 * component through AbtRegistrar, 1 builds the transport component through TransportRegistrar, and
 * any other value builds a HeartBeatController. The three shared instances fix those indices.
 */
package app.components;

import android.content.Context;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import app.heartbeat.HeartBeatController;

public final class RegistrarFactory implements ComponentFactory<Object> {
  public static final RegistrarFactory abtRegistrar = new RegistrarFactory(0);
  public static final RegistrarFactory heartbeatRegistrar = new RegistrarFactory(2);
  public static final RegistrarFactory transportRegistrar = new RegistrarFactory(1);
  public final int index;

  public RegistrarFactory(int index) {
    this.index = index;
  }

  @Override
  public Object create(ComponentContainer container) {
    switch (this.index) {
      case 0:
        return AbtRegistrar.a(container);
      // default comes before case 1 in the source but only catches indices other than 0 and 1,
      // such as the 2 used by heartbeatRegistrar.
      default:
        // Takes the Context and the whole set of HeartBeatConsumer components from the container.
        return new HeartBeatController(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
      case 1:
        return TransportRegistrar.a(container);
    }
  }
}
