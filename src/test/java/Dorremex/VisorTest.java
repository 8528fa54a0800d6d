/*
 * Checks that Visor.main leaves a started 600 by 400 applet with the canvas in the center, a live
 * animation thread, Pause and Step disabled and the coefficient shown as "0.90".
 */
package Dorremex;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Frame;

import org.junit.Test;

public class VisorTest {

	// Opens the applet as the program's start does, and returns the applet of the newest window.
	static RestitucionApplet1 abre() {
		Visor.main(new String[0]);
		Frame[] marcos = Frame.getFrames();
		// The applet is the first and only component Visor.main adds to its frame.
		return (RestitucionApplet1) marcos[marcos.length - 1].getComponent(0);
	}

	@Test
	public void abreElAppletIniciado() {
		RestitucionApplet1 applet = abre();
		assertEquals(600, applet.getWidth());
		assertEquals(400, applet.getHeight());
		BorderLayout disposicion = (BorderLayout) applet.getLayout();
		assertSame(applet.canvas1, disposicion.getLayoutComponent(BorderLayout.CENTER));
		assertTrue(applet.hilo.isAlive());
		assertFalse(applet.btnPausa.isEnabled());
		assertFalse(applet.btnPaso.isEnabled());
		assertEquals("0.90", applet.tRestitucion.getText());
	}
}
