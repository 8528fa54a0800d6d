package Dorremex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the Start, Pause and Step buttons: hands each event to the applet's handler for the
 * button it came from.
 */
public class Accion implements ActionListener {
	RestitucionApplet1 parent;

	public Accion(RestitucionApplet1 p) {
		parent = p;
	}
	public void actionPerformed(ActionEvent e) {
		// By source, not by label: Pausa's label changes to 'Continua'.
		Object fuente = e.getSource();
		// Comparison is by identity, so parent's button fields must hold the very buttons this
		// listener is registered on; other sources are ignored.
		if (fuente == parent.btnEmpezar)
			parent.btnEmpezar_actionPerformed(e);
		else if (fuente == parent.btnPausa)
			parent.btnPausa_actionPerformed(e);
		else if (fuente == parent.btnPaso)
			parent.btnPaso_actionPerformed(e);
	}
} // class Accion
