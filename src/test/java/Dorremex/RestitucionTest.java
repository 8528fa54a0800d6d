/*
 * Drives the applet that VisorTest.abre opens, through its buttons and scrollbar, and drives its
 * canvas directly, checking labels, enabled states and the canvas's time, position, coefficient
 * and bounce count. Button presses run on the AWT event thread, while espera polls from the test
 * thread until its condition holds. parado reads the animation thread's stack to tell when the
 * thread is blocked on a message.
 */
package Dorremex;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

public class RestitucionTest {
	RestitucionApplet1 applet;
	MiCanvas1 c;

	@Before
	public void abre() {
		applet = VisorTest.abre();
		c = applet.canvas1;
	}

	// Presses the button on the event thread, through its registered listeners.
	static void pulsa(Button b) throws Exception {
		// invokeAndWait returns only after every listener has run, so the asserts that follow a
		// press see what the handlers did.
		EventQueue.invokeAndWait(() -> {
			for (ActionListener l : b.getActionListeners())
				l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		});
	}

	static void espera(BooleanSupplier condicion) throws InterruptedException {
		long fin = System.currentTimeMillis() + 60000;
		while (!condicion.getAsBoolean()) {
			// Polls every 20 ms and fails the test once 60000 ms have passed without the condition
			// holding.
			assertTrue("time-out", System.currentTimeMillis() < fin);
			Thread.sleep(20);
		}
	}

	// The thread is stopped when it waits for a message.
	boolean parado() {
		StackTraceElement[] pila = applet.hilo.getStackTrace();
		// An empty stack, as for a thread that has not started or has ended, counts as not
		// stopped.
		return pila.length > 0 && pila[0].getMethodName().startsWith("wait");
	}

	@Test
	public void empiezaDejaCaerLaPelota() throws Exception {
		pulsa(applet.btnEmpezar);
		assertTrue(applet.btnPausa.isEnabled());
		assertTrue(applet.btnPaso.isEnabled());
		espera(() -> c.t > 0.2);
		assertTrue(c.y < 3.0);
	}

	@Test
	public void pausaPasoYContinua() throws Exception {
		pulsa(applet.btnEmpezar);
		espera(() -> c.t > 0.1);
		pulsa(applet.btnPausa);
		assertEquals("Continua", applet.btnPausa.getLabel());
		espera(this::parado);
		double t0 = c.t;
		pulsa(applet.btnPaso);
		// Waiting for the thread to be stopped again, not just for t to change, ensures the single
		// step has finished before t is compared with t0 + dt.
		espera(() -> c.t != t0 && parado());
		assertEquals(t0 + c.dt, c.t, 1e-9);
		pulsa(applet.btnPausa);
		assertEquals("  Pausa  ", applet.btnPausa.getLabel());
		espera(() -> c.t > t0 + 0.1);
	}

	@Test
	public void laBarraCambiaElCoeficiente() throws Exception {
		Scrollbar barra = applet.sbRestitucion;
		EventQueue.invokeAndWait(() -> {
			barra.setValue(87);
			for (AdjustmentListener l : barra.getAdjustmentListeners())
				l.adjustmentValueChanged(new AdjustmentEvent(barra,
						AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 87));
		});
		assertEquals("0.87", applet.tRestitucion.getText());
		pulsa(applet.btnEmpezar);
		assertEquals(0.87, c.e, 0);
	}

	@Test
	public void reboteConCoeficiente() {
		c.setNuevo(0.9);
		while (c.nChoques == 0)
			c.mover();
		assertEquals(c.g*3, c.energia[0], 1e-9);
		// V0y is expected to be 0.9 times the speed of a fall from height 3.
		assertEquals(6.90, c.V0y, 0.01);
		double pico = 0;
		while (c.nChoques == 1) {
			c.mover();
			pico = Math.max(pico, c.y);
		}
		assertEquals(2.43, pico, 0.01);
		// Past NCHOQUES bounces the energies are no longer stored, and the run goes on.
		c.setNuevo(0.3);
		// 3000 steps ending at t = 30.0 mean each step adds 0.01 to t.
		for (int i = 0; i < 3000; i++)
			c.mover();
		assertEquals(c.NCHOQUES, c.nChoques);
		assertEquals(30.0, c.t, 1e-6);
	}

	@Test
	public void separaEnElBordeDerecho() throws Exception {
		pulsa(applet.btnEmpezar);
		espera(() -> c.x > 10 && parado());
	}
}
