package com.evvinia.lib.input;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.ControllerEvent;
import net.java.games.input.ControllerListener;

/**
 * Classe principale de gestion des contrôleurs tels que manette ou clavier.<br/>
 * Le InputManager est un Thread qui peut être éteint à tout moment.<br/>
 * Cette classe sert à récupérer tous les évent des contrôleurs grâce à son implémentation à une interface.<br/>
 * <br/>
 * Pour l'utiliser, il suffit d'instancier une implémentation d'InputManager qui est non bloquante :<br/>
 * <pre>{@code
 * new InputManagerDefault();
 * }</pre>
 */
public abstract class InputManager extends Thread implements InputManagerInterface, ControllerListener {
	/**
	 * Pause in milliseconds between two polling passes.
	 */
	public static int DELAY = 40;
	public static boolean init = false;
	
	protected CopyOnWriteArrayList<InputListener> inputListeners;
	
	protected ArrayList<GamePad> gamePads;
	protected ArrayList<KeyBoard> keyboards;
	
	protected volatile boolean loop;
	protected boolean focus = false;
	
	/**
	 * Constructeur par défaut.
	 */
	public InputManager() {
		if (!init) {
			// KeyMap.map runs only for the first instance in the JVM.
			KeyMap.map();
			init = true;
		}
		setName("[InputManager]");
		inputListeners = new CopyOnWriteArrayList<InputListener>();
		gamePads = new ArrayList<GamePad>();
		keyboards = new ArrayList<KeyBoard>();
		loop = true;
		// Controllers are listed once, here. controllerAdded and controllerRemoved do nothing, so
		// later devices are never seen.
		getGamePads();
		getKeyboards();
	}
	
	/**
	 * Récupère toutes les manettes et joysticks dans l'environnement Java.
	 */
	protected void getGamePads() {
		Controller[] controllers = ControllerEnvironment.getDefaultEnvironment().getControllers();
		// Ids count only gamepads and sticks, so an id equals the position in gamePads. Keyboards
		// use their own counter.
		int id = 0;
		for (Controller controller : controllers) {
			Controller.Type type = controller.getType();
			if (type == Controller.Type.STICK || type == Controller.Type.GAMEPAD) {
				gamePads.add(new GamePad(controller, id, GamePad.SENSITIVITY));
				id++;
			}
		}
	}
	
	/**
	 * Récupère tous les claviers dans l'environnement Java.
	 */
	protected void getKeyboards() {
		Controller[] controllers = ControllerEnvironment.getDefaultEnvironment().getControllers();
		int id = 0;
		for (Controller controller : controllers) {
			Controller.Type type = controller.getType();
			if (type == Controller.Type.KEYBOARD) {
				keyboards.add(new KeyBoard(controller, id));
				id++;
			}
		}
	}
	
	/**
	 * Méthode exécutée par le Thread.
	 */
	public void run() {
		// loop is checked once per pass, so stopThread takes effect after up to one pass plus
		// DELAY ms.
		while (loop) {
			for (int g=0; g<gamePads.size(); g++)
				updateGamePad(g);
			for (int k=0; k<keyboards.size(); k++)
				updateKeyboard(k);
			
			try {
				currentThread();
				Thread.sleep(DELAY);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Méthode par défaut permettant de mettre à jour les manettes.
	 * @param index
	 */
	protected void updateGamePad(int index) {
		GamePad gp = gamePads.get(index);
		boolean pollable = false;
		if (gp != null) pollable = gp.poll();
		
		if (pollable) {
			if (gp.getPov() != null) {
				// Same scale as GamePadPovEvent, e.g. 0.75 gives 750. A value of 0 or less is
				// treated as released.
				int intDir = (int)(gp.getPov().getPollData() * 1000D);
				GamePadPovEvent povEvent = gp.getPovEvent();
				// Moving from one direction straight to another fires a second povPressed with no
				// release in between.
				if (intDir > 0 && povEvent.getDirection() != intDir) {
					// Listeners get a fresh event. The stored povEvent only tracks state.
					povPressed(new GamePadPovEvent(index, gp.getPov().getPollData()));
					povEvent.setActive(true);
					povEvent.setDirection(gp.getPov().getPollData());
				}
				else if (intDir <= 0 && povEvent.isActive()) {
					// The release reports the last pressed direction, not the current one.
					povReleased(new GamePadPovEvent(index, povEvent.getDirection()/1000D));
					povEvent.setActive(false);
					povEvent.setDirection(0D);
				}
			}
			
			for (int b=0; b<gp.getButtons().size(); b++) {
				Component btn = gp.getButtons().get(b);
				// A button whose identifier name has no entry in the map is skipped.
				GamePadButtonEvent dataGamePadBtn = gp.getButtonsEvents().get(btn.getIdentifier().getName());
				// Fires once per transition, so holding a button gives one press and no repeats.
				// The same event object is passed each time.
				if (btn.getPollData() > 0.0D && dataGamePadBtn != null && !dataGamePadBtn.isActive()) {
					buttonPressed(dataGamePadBtn);
					dataGamePadBtn.setActive(true);
				}
				else if (btn.getPollData() <= 0.0D && dataGamePadBtn != null && dataGamePadBtn.isActive()) {
					buttonReleased(dataGamePadBtn);
					dataGamePadBtn.setActive(false);
				}
			}
			for (int a=0; a<gp.getAxis().size(); a++) {
				Component axis = gp.getAxis().get(a);
				double axisData = axis.getPollData();
				GamePadAxisEvent dataGamePadAxis = gp.getAxisEvents().get(axis.getIdentifier().getName());
				// With a sensitivity of 0.5, 0.4 is ignored and 0.6 fires. Going back to the
				// center fires 0 once and clears data, so the same push fires again.
				if (((axisData > gp.getAxisSensitivity()) || (axisData < -gp.getAxisSensitivity()))
						&& dataGamePadAxis != null
						&& axisData != dataGamePadAxis.getData()) {
					axisMoved(new GamePadAxisEvent(index, axis.getIdentifier(), axis.getPollData()));
					dataGamePadAxis.setActive(true);
					dataGamePadAxis.setData(axisData);
				}
				else if (axisData <= gp.getAxisSensitivity() && axisData >= -gp.getAxisSensitivity()
						&& dataGamePadAxis != null && dataGamePadAxis.isActive()) {
					axisMoved(new GamePadAxisEvent(index, axis.getIdentifier(), 0d));
					dataGamePadAxis.setActive(false);
					dataGamePadAxis.setData(0d);
				}
			}
		}
	}

	/**
	 * Méthode permettant de mettre à jour les claviers.
	 * @param index
	 */
	protected void updateKeyboard(int index) {
		KeyBoard kb = keyboards.get(index);
		boolean pollable = false;
		if (kb != null) pollable = kb.poll();
		
		if (pollable) {
			// Same edge detection as the buttons. Keys missing from the map are skipped.
			for (int k=0; k<kb.getKeys().size(); k++) {
				Component key = kb.getKeys().get(k);
				KeyBoardEvent dataKeyBoardKey = kb.getKeysEvents().get(key.getIdentifier().getName());
				if (key.getPollData() > 0.0D && dataKeyBoardKey != null && !dataKeyBoardKey.isActive()) {
					keyPressed(dataKeyBoardKey);
					dataKeyBoardKey.setActive(true);
				}
				else if (key.getPollData() <= 0.0D && dataKeyBoardKey != null && dataKeyBoardKey.isActive()) {
					keyReleased(dataKeyBoardKey);
					dataKeyBoardKey.setActive(false);
				}
			}	
		}
	}
	
	/**
	 * Ajoute un Listener à la liste d'écoute d'un InputManager.<br/><br/>
	 * Pour utiliser cette méthode, on doit d'abord instancier un Listener :
	 * <pre>{@code
	 * public class Class implements InputListener {
	 * 	@Override
	 * 	public void buttonPressed(GamePadButtonEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void buttonReleased(GamePadButtonEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void povPressed(GamePadPovEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void povReleased(GamePadPovEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void axisMoved(GamePadAxisEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void keyPressed(KeyBoardEvent e) { //code }
	 * 
	 * 	@Override
	 * 	public void keyReleased(KeyBoardEvent e) { //code }
	 * }
	 * 
	 * Class listener = new Class();
	 * 
	 * }</pre>
	 * Puis ensuite l'instancier dans notre InputManager :
	 * <pre>{@code
	 * InputManager input = new InputManagerDefault();
	 * input.addInputListener(new Class());
	 * }</pre>
	 * Les méthodes ci-dessus seront alors toutes exécutées dès qu'un évènement précis sera lancé.
	 * @param listener
	 */
	@Override
	public void addInputListener(InputListener listener) { inputListeners.add(listener); }
	
	@Override
	public void removeInputListener(InputListener listener) { inputListeners.remove(listener); }
	
	@Override
	public void removeAllInputListeners() { inputListeners.clear(); }

	/**
	 * Listeners run on the polling thread, in the order they were added.
	 */
	@Override
	public void buttonPressed(GamePadButtonEvent e) {
		for (InputListener l : inputListeners)
			l.buttonPressed(e);
	}

	@Override
	public void buttonReleased(GamePadButtonEvent e) {
		for (InputListener l : inputListeners)
			l.buttonReleased(e);
	}

	@Override
	public void povPressed(GamePadPovEvent e) {
		for (InputListener l : inputListeners)
			l.povPressed(e);
	}

	@Override
	public void povReleased(GamePadPovEvent e) {
		for (InputListener l : inputListeners)
			l.povReleased(e);
	}

	@Override
	public void axisMoved(GamePadAxisEvent e) {
		for (InputListener l : inputListeners)
			l.axisMoved(e);
	}

	@Override
	public void keyPressed(KeyBoardEvent e) {
		// Keyboard events are dropped until requestFocus. Gamepad events are never gated. focus
		// starts false.
		if (e != null && focus)
			for (InputListener l : inputListeners)
				l.keyPressed(e);
	}

	@Override
	public void keyReleased(KeyBoardEvent e) {
		if (e != null && focus)
			for (InputListener l : inputListeners)
				l.keyReleased(e);
	}
	
	@Override
	public void controllerAdded(ControllerEvent e) { }

	@Override
	public void controllerRemoved(ControllerEvent e) { }

	@Override
	public boolean hasFocus() { return focus; }
	@Override
	public void requestFocus() { focus = true; }
	@Override
	public void removeFocus() { focus = false; }
	
	/**
	 * Only clears the flag. A finished Thread cannot be started again.
	 */
	@Override
	public void stopThread() { loop = false; }
}
