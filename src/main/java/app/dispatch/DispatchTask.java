/*
 * Defers one of twenty-seven actions as a Runnable: the kind value picks the action and two
 * untyped slots carry its arguments. Each constructor fixes the kind and fills the slots, and
 * run() switches on the kind and casts the slots back to the types that constructor took. Kinds 0
 * to 25 each have a case. Kind 26 is set only by the last constructor and falls to the default
 * branch, which reports a finished task's failure. Several branches lock on their target's
 * monitors before they read or write state shared with other threads.
 */
package app.dispatch;

import android.content.Context;
import android.os.RemoteException;
import android.webkit.WebView;

import app.dispatch.e_2;
import app.dispatch.f_2;
import app.dispatch.o_2;

import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.b5;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.f5;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.j2_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.w6;
import com.google.android.gms.internal.ads.x1_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import t2.ap;
import t2.ar1;
import t2.ba;
import t2.bv1;
import t2.bw;
import t2.d60;
import t2.dw;
import t2.ew;
import t2.ew0;
import t2.f61;
import t2.fp;
import t2.fw;
import t2.gv1;
import t2.h11;
import t2.h40;
import t2.hu;
import t2.i7;
import t2.iu0;
import t2.jw;
import t2.kl0;
import t2.km0;
import t2.kw;
import t2.lb1;
import t2.lp1;
import t2.m9;
import t2.n50;
import t2.na0;
import t2.nd0;
import t2.ni0;
import t2.nw;
import t2.oa1;
import t2.oq0;
import t2.pa1;
import t2.pl;
import t2.pr1;
import t2.px;
import t2.q40;
import t2.qf;
import t2.qp1;
import t2.ro;
import t2.rq1;
import t2.rs1;
import t2.s80;
import t2.sl;
import t2.t8;
import t2.td0;
import t2.tk;
import t2.u50;
import t2.xr1;
import t2.yn0;
import t2.yp0;

/**
 * Runnable that performs one of several deferred actions; {@code kind} selects the action and
 * {@code first} and {@code second} hold its arguments.
 */
public final class DispatchTask implements Runnable {

  /**
   * Set once by the constructor and read only by run(). Any value outside 0 to 25 goes to the
   * default branch.
   */
  public final int kind;
  /**
   * What this slot holds depends on kind. Storing the wrong type for a kind fails only later, with
   * a ClassCastException in run().
   */
  public final Object first;
  /**
   * Second argument slot; like the first, it is cast according to kind.
   */
  public final Object second;

  /**
   * Kind 0: pairs a request with the executor that may run its follow-up work.
   */
  public DispatchTask(o_2 request, pa1 executor) {
    this.kind = 0;
    this.first = request;
    this.second = executor;
  }

  /** Reports the failure of the finished task to the registered listener, if any. */
  private final void notifyFailure() {
    // Holds source.b for the whole report so that source.c cannot be swapped or cleared between
    // the null check and the call.
    synchronized (((x2.d_2) this.second).b) {
      x2.d_2 source = (x2.d_2) this.second;
      // With no registered holder nothing is reported and the task's exception is dropped.
      if (source.c != null) {
        td0 holder = source.c;
        x2.g_2 task = (x2.g_2) this.first;
        Exception exception;
        // Reads the task's exception under the task's own lock a; the value may be null and is
        // passed on unchanged.
        synchronized (task.a) {
          exception = task.f;
        }
        pl listener = (pl) holder.f;
        // Throws NullPointerException if the holder exists but its f field has not been set.
        Objects.requireNonNull(listener);
        // Re-setting the interrupt flag lets code further up the stack still see that the thread
        // was interrupted.
        if (exception instanceof InterruptedException) {
          Thread.currentThread().interrupt();
        }
        ((f61) listener.c).c(2025, -1L, exception);
      }
    }
  }


  /**
   * Casts the slots to the types that this kind's constructor stored and performs that kind's
   * action. Each case returns or breaks, so only one action runs per call.
   */
  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        o_2 request = (o_2) this.first;
        ExecutorService executor = (pa1) this.second;
        Objects.requireNonNull(request);
        z1.n_2 services = z1.n_2.B;
        // When m.b accepts the request's a, d and e fields, the work is handed to the executor as
        // an e_2 in mode 2. Otherwise m.c runs at once on the current thread.
        if (services.m.b(request.a, request.d, request.e)) {
          executor.execute(new e_2(request, 2));
          return;
        }
        else  {
          services.m.c(request.a, request.d, request.e);
          return;
        }
      }

      case 1: {
        com.google.android.gms.ads.internal.util.g_2 holder = (com.google.android.gms.ads.internal.util.g_2) this.second;
        Context context = (Context) this.first;
        // Threads waiting on holder.d see e set before they are woken, because both the write and
        // notifyAll happen under the same monitor.
        synchronized (holder.d) {
          String userAgent;
          try {
            // Any Throwable from building the WebView or reading its settings, errors included, is
            // caught, and the static fallback K() supplies the value instead.
            userAgent = (new WebView(context)).getSettings().getUserAgentString();
          }
          catch (Throwable e) {
            // fallback when the WebView cannot be created
            userAgent = com.google.android.gms.ads.internal.util.g_2.K();
          }

          holder.e = userAgent;
          // notifyAll must be called while holding holder.d, or it throws
          // IllegalMonitorStateException.
          holder.d.notifyAll();
          return;
        }
      }

      case 2: {
        h2.u_2 target = (h2.u_2) this.first;
        yn0[] holder = (yn0[]) this.second;
        Objects.requireNonNull(target);
        // Only element 0 is read. A null there means nothing is queued.
        yn0 value = holder[0];
        if (value != null)  {
          f5 queue = target.i;
          oa1 wrapped = com.google.android.gms.internal.ads.j_2.b(value);
          // The wrapped value goes onto the head of the deque, not the tail, and the insert is
          // made under the f5 monitor.
          synchronized (queue)  {
            queue.a.addFirst(wrapped);
          }
        }

        return;
      }
      case 3: {
        com.google.android.gms.internal.ads.c_2 target = (com.google.android.gms.internal.ads.c_2) this.first;
        gv1 source = (gv1) this.second;
        // z takes the source only when s is null; otherwise it is a fresh bv1 built from fixed
        // arguments.
        target.z = target.s == null ? source : new bv1(-9223372036854775807L, 0L);
        target.A = source.d();
        // B is true only when G is -1 and the source's d() equals that same constant. For example,
        // G = -1 with d() equal to the constant gives B true and C 7; any other G gives C 1.
        target.B = target.G == -1L && source.d() == -9223372036854775807L;
        target.C = target.B ? 7 : 1;
        target.j.f(target.A, source.zza(), target.B);
        // l() runs only while w is false.
        if (!target.w)  {
          target.l();
        }

        return;
      }
      case 4: {
        com.google.android.gms.internal.ads.h_2 target = (com.google.android.gms.internal.ads.h_2) this.first;
        i7 callback = (i7) this.second;
        int value;
        // h is read under target.g, and the callback is invoked after the lock is released, so the
        // callback never runs while holding g.
        synchronized (target.g) {
          value = target.h;
        }
        callback.a(value);
        return;
      }
      case 5: {
        q40 target = (q40) this.first;
        String message = (String) this.second;
        ((t8) target.g).D(message);
        return;
      }
      case 6: {
        // The two slots are stored in reverse order by this kind's constructor: the holder is in
        // second and the format in first.
        ba source = (ba) ((com.google.android.gms.internal.ads.r0_2) this.second).g;
        m9 format = (m9) this.first;
        // p.get() may return null, and in that case no event is sent.
        bw listener = (n50) ((d60) source).p.get();
        ap<Boolean> flag = fp.d1;
        // The event fires only when flag d1 reads true and both listener and format are present.
        // The mime and codec values are put into the map even if they are null.
        if (sl.d.c.a(flag).booleanValue() && listener != null && format != null) {
          HashMap<String, String> map = new HashMap<>();
          map.put("audioMime", format.i);
          map.put("audioSampleMime", format.j);
          map.put("audioCodec", format.g);
          listener.s("onMetadataEvent", map);
        }

        return;
      }
      case 7: {
        m9 format = (m9) this.first;
        qf source = (qf) ((q40) this.second).g;
        bw listener = (n50) ((d60) source).p.get();
        ap<Boolean> flag = fp.d1;
        // Same gate as the audio case: flag, listener and format must all be present.
        if (sl.d.c.a(flag).booleanValue() && listener != null && format != null) {
          HashMap<String, String> map = new HashMap<>();
          map.put("frameRate", String.valueOf(format.p));
          map.put("bitRate", String.valueOf(format.f));
          int width = format.n;
          int height = format.o;
          // For example, n = 1920 and o = 1080 produce "1920x1080".
          map.put("resolution", width + "x" + height);
          map.put("videoMime", format.i);
          map.put("videoSampleMime", format.j);
          map.put("videoCodec", format.g);
          listener.s("onMetadataEvent", map);
        }

        return;
      }
      case 8: {
        b2_2  future = (b2_2) this.first;
        Future delegate = (Future) this.second;
        // Passes cancellation on: if the outer future was cancelled, the delegate is cancelled
        // too, interrupting it if it is running. Otherwise nothing happens.
        if (future.isCancelled())  {
          delegate.cancel(true);
        }

        return;
      }
      case 9: {
        com.google.android.gms.internal.ads.m0_2 target = (com.google.android.gms.internal.ads.m0_2) this.first;
        y1.c_2 callback = (y1.c_2) this.second;
        callback.a(target.g);
        return;
      }
      case 10: {
        com.google.android.gms.internal.ads.a1_2 engine = (com.google.android.gms.internal.ads.a1_2) this.first;
        String html = (String) this.second;
        // Loads the string as inline HTML with UTF-8 encoding.
        engine.e.loadData(html, "text/html", "UTF-8");
        return;
      }
      case 11: {
        com.google.android.gms.internal.ads.b1_2 factory = (com.google.android.gms.internal.ads.b1_2) this.first;
        nw callback = (nw) this.second;
        Objects.requireNonNull(factory);

        com.google.android.gms.internal.ads.a1_2 engine;
        // If building the engine throws, the error is logged and reported, callback.x() is called,
        // and the method returns before any handler is registered.
        try  {
          Context context = factory.b;
          h40 options = factory.d;
          engine = new com.google.android.gms.internal.ads.a1_2(context, options);
        } catch (Throwable e) {
          c.f_2.q("Error creating webview.", e);
          x1_2 reporterSource = z1.n_2.B.g;
          n1_2.d(reporterSource.e, reporterSource.f).b(e, "SdkJavascriptFactory.loadJavascriptEngine");
          callback.x();
          return;
        }

        // The page-load listener is installed on the engine's client before any content is loaded,
        // so the first load is not missed.
        l1_2 loadListener = new l1_2(factory, callback, engine);
        s80  client = engine.e.Z0();
        na0  listenerHolder = new na0(loadListener);
        ((j2_2) client).l = listenerHolder;
        kw loadedHandler = new kw(factory, callback, engine);
        engine.e.m0("/jsLoaded", new fw(engine, loadedHandler));

        // The reload handler needs a reference to itself, so it is built around an empty holder
        // whose a field is filled right after.
        w0.r_2 reloadHolder = new w0.r_2();
        kw reloadHandler = new kw(factory, engine, reloadHolder);
        reloadHolder.a = reloadHandler;
        engine.e.m0("/requestReload", new fw(engine, reloadHandler));
        // The content is chosen by shape. A name ending in ".js", such as "a.js", is wrapped in a
        // page with a script tag and loaded by a kind-10 DispatchTask. A string starting with
        // "<html>" is loaded as is through f_2. Anything else goes to ew in mode 1.
        if (factory.c.endsWith(".js")) {
          String script = factory.c;
          String page = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", script);
          com.google.android.gms.internal.ads.a1_2.b(new DispatchTask(engine, page));
        } else if (factory.c.startsWith("<html>")) {
          String page = factory.c;
          com.google.android.gms.internal.ads.a1_2.b(new f_2(engine, page));
        }  else  {
          String source = factory.c;
          com.google.android.gms.internal.ads.a1_2.b(new ew(engine, source, 1));
        }

        // Posts a jw check on the shared handler i to run 60,000 ms (one minute) later, whether or
        // not loading has finished.
        com.google.android.gms.ads.internal.util.g_2.i.postDelayed(new jw(factory, callback, engine, 1), 60000L);
        return;
      }
      case 12: {
        dw view = (dw) this.second;
        // The "/result" handler is registered before j() is called.
        view.D("/result", hu.p);
        view.j();
        return;
      }
      case 13:
        // Only a RemoteException is caught and logged; any other exception from g0 or lb1.a
        // reaches the caller of run().
        try {
          ((px) ((na0) this.second).f).g0(lb1.a((o1.a_2) this.first));
        } catch (RemoteException e) {
          c.f_2.v("#007 Could not call remote method.", e);
        }
        return;
      case 14: {
        u50 adapter = (u50) this.first;
        String message = (String) this.second;
        d2_2 listener = adapter.j;
        // The error message is sent only when a listener is set on the adapter.
        if (listener != null)  {
          ((e2_2) listener).h("ExoPlayerAdapter error", message);
        }

        return;
      }
      case 15: {
        nd0 target = (nd0) this.first;
        Runnable fallback = (Runnable) this.second;
        Objects.requireNonNull(target);
        try  {
          // The fallback runs when L2 returns false or throws RemoteException. When L2 returns
          // true, the fallback is not run here.
          if (!target.i.L2(new r2.b_2<>(fallback))) {
            fallback.run();
          }
        } catch (RemoteException e) {
          fallback.run();
        }

        return;
      }
      case 16: {
        ni0 emitter = (ni0) this.first;
        Object event = this.second;
        // Any Throwable from the emitter is reported and logged, not rethrown, so the thread
        // running this task carries on.
        try {
          emitter.b_5(event);
        } catch (Throwable e) {
          z1.n_2.B.g.e(e, "EventEmitter.notify");
          c.f_2.i("Event emitter exception.", e);
        }

        return;
      }
      case 17:
        ((kl0) this.first).g((km0) this.second);
        return;
      case 18: {
        yp0 target = (yp0) this.first;
        String value = (String) this.second;
        target.c_4.a(value);
        return;
      }
      case 19:
        ((oq0) this.first).i.execute(new f_2((oq0) this.first, (b2_2) this.second));
        return;
      case 20: {
        iu0 target = (iu0) this.first;
        i2_2 source = (i2_2) this.second;
        Objects.requireNonNull(target);
        // V() is called on the source before its listener is fetched. X3 is called only when both
        // the listener and d.a are non-null.
        source.V();
        m2_2 listener = source.e();
        ro value = target.d.a;
        if (value != null && listener != null) {
          listener.X3(value);
        }

        return;
      }
      case 21:
        ((b5) ((h11) this.first).h).d.B((tk) this.second);
        return;
      case 22: {
        a8 target = (a8) this.second;
        w6 item = (w6) this.first;
        a8.r(target, item);
        return;
      }
      case 23: {
        lp1 player = (lp1) this.first;
        qp1  update = (qp1) this.second;

        // s counts updates still outstanding, and each update subtracts its c. For example, with s
        // = 3, an update with c = 1 leaves 2 and only copies the flags below. A later update with
        // c = 2 brings s to 0 and applies everything.
        int pending = player.s -= update.c;
        // The t and v flags are copied even when updates are still pending, so the last update
        // that sets them wins.
        if (update.d) {
          player.t = update.e;
          player.u = true;
        }

        if (update.f)  {
          player.v = update.g;
        }

        if (pending == 0) {
          pr1 content = update.b.a;
          // When the player's current content is non-empty and the new content is empty (l()
          // true), z is reset to -1 and A to 0.
          if (!player.y.a.l() && content.l()) {
            player.z = -1;
            player.A = 0L;
          }

          if (!content.l()) {
            List<?> parts = Arrays.asList(((ar1) content).h);
            // Passes the size-equality result to e_2.s. The loop then pairs both lists by index
            // and replaces each entry's b with the matching part.
            com.google.android.gms.internal.ads.e_2.s(parts.size() == player.l.size());

            for (int index = 0; index < parts.size(); index++) {
              player.l.get(index).b = (pr1) parts.get(index);
            }
          }

          boolean discontinuity = true;
          long startPosition = -9223372036854775807L;
          // Without a pending u flag there is never a discontinuity. With it, a matching period b
          // and position d mean there is none either.
          if (player.u) {
            if (update.b.b.equals(player.y.b) && update.b.d == player.y.s) {
              discontinuity = false;
            }

            if (discontinuity) {
              // o() is called only for non-empty content whose period's a() is false. Otherwise
              // only the start position is taken from the update.
              if (!content.l() && !update.b.b.a()) {
                rq1  info = update.b;
                t2.i2_2 periodId = info.b;
                startPosition = info.d;
                player.o(content, periodId, startPosition);
              } else {
                startPosition = update.b.d;
              }
            }
          } else {
            discontinuity = false;
          }

          // u is cleared before i() is called, so the next batch starts without a stale flag.
          player.u = false;
          player.i(update.b, 1, player.v, false, discontinuity, player.t, startPosition, -1);
        }

        return;
      }
      case 24: {
        xr1 target = (xr1) this.first;
        String value = (String) this.second;
        ((rs1) target.f).e0(value);
        return;
      }
      case 25: {
        xr1 target = (xr1) this.first;
        Exception e = (Exception) this.second;
        ((rs1) target.f).g(e);
        break;
      }

      // Reached for kind 26, the only kind that any constructor sets outside 0 to 25.
      default:
        this.notifyFailure();
    }
  }

  /**
   * Kind 1: the holder whose d monitor guards e goes in second, and the context goes in first.
   */
  public DispatchTask(com.google.android.gms.ads.internal.util.g_2 holder, Context context) {
    this.kind = 1;
    this.second = holder;
    this.first = context;
  }

  public DispatchTask(com.google.android.gms.internal.ads.c_2 target, gv1 source) {
    this.kind = 3;
    this.first = target;
    this.second = source;
  }

  public DispatchTask(com.google.android.gms.internal.ads.h_2 target, i7 callback) {
    this.kind = 4;
    this.first = target;
    this.second = callback;
  }

  public DispatchTask(com.google.android.gms.internal.ads.m0_2 target, y1.c_2 callback) {
    this.kind = 9;
    this.first = target;
    this.second = callback;
  }

  public DispatchTask(com.google.android.gms.internal.ads.r0_2 holder, m9 format) {
    this.kind = 6;
    this.second = holder;
    this.first = format;
  }

  /**
   * Kind 10. Also built internally by kind 11 to load a script wrapper page.
   */
  public DispatchTask(com.google.android.gms.internal.ads.a1_2 engine, String html) {
    this.kind = 10;
    this.first = engine;
    this.second = html;
  }

  public DispatchTask(com.google.android.gms.internal.ads.b1_2 factory, nw callback) {
    this.kind = 11;
    this.first = factory;
    this.second = callback;
  }

  public DispatchTask(b2_2 future, Future delegate) {
    this.kind = 8;
    this.first = future;
    this.second = delegate;
  }

  /**
   * Kind 22: stored in reverse order, with the item in first and the target in second.
   */
  public DispatchTask(a8 target, w6 item) {
    this.kind = 22;
    this.second = target;
    this.first = item;
  }

  public DispatchTask(h2.u_2 target, yn0[] holder) {
    this.kind = 2;
    this.first = target;
    this.second = holder;
  }

  public DispatchTask(q40 target, String message) {
    this.kind = 5;
    this.first = target;
    this.second = message;
  }

  public DispatchTask(q40 holder, m9 format) {
    this.kind = 7;
    this.second = holder;
    this.first = format;
  }

  public DispatchTask(u50 adapter, String message) {
    this.kind = 14;
    this.first = adapter;
    this.second = message;
  }

  /**
   * Kind 13: the wrapper goes in first and the holder in second, matching the casts in run().
   */
  public DispatchTask(na0 holder, o1.a_2 wrapper) {
    this.kind = 13;
    this.second = holder;
    this.first = wrapper;
  }

  public DispatchTask(nd0 target, Runnable fallback) {
    this.kind = 15;
    this.first = target;
    this.second = fallback;
  }

  public DispatchTask(ni0 emitter, Object event) {
    this.kind = 16;
    this.first = emitter;
    this.second = event;
  }

  public DispatchTask(kl0 target, km0 value) {
    this.kind = 17;
    this.first = target;
    this.second = value;
  }

  public DispatchTask(yp0 target, String value) {
    this.kind = 18;
    this.first = target;
    this.second = value;
  }

  public DispatchTask(oq0 target, b2_2 future) {
    this.kind = 19;
    this.first = target;
    this.second = future;
  }

  public DispatchTask(iu0 target, i2_2 source) {
    this.kind = 20;
    this.first = target;
    this.second = source;
  }

  public DispatchTask(ew0 target, dw view) {
    this.kind = 12;
    this.first = target;
    this.second = view;
  }

  public DispatchTask(h11 target, tk value) {
    this.kind = 21;
    this.first = target;
    this.second = value;
  }

  /**
   * Kind 23: applies a playback update once the player's pending count s reaches zero.
   */
  public DispatchTask(lp1 player, qp1 update) {
    this.kind = 23;
    this.first = player;
    this.second = update;
  }

  public DispatchTask(xr1 target, Exception error) {
    this.kind = 25;
    this.first = target;
    this.second = error;
  }

  public DispatchTask(xr1 target, String value) {
    this.kind = 24;
    this.first = target;
    this.second = value;
  }

  /**
   * Kind 26 has no case of its own and runs the default failure report.
   */
  public DispatchTask(x2.d_2 source, x2.g_2 task) {
    this.kind = 26;
    this.second = source;
    this.first = task;
  }
}
