/*
 * Stand-in device, not part of the project: game pads and a keyboard that play a script, for a
 * machine that has no pad (or no JInput natives). JInput loads it by name in place of its own
 * plugins:
 *
 *   -Djinput.useDefaultPlugin=false -Djinput.plugins=stubs.ScriptedControllerEnvironment
 *   -Dstubs.script=<file>
 *
 * The script has one step a line; "#" starts a comment. <ms> is the time waited after the step
 * before (the first one counts from the moment JInput lists its controllers):
 *
 *   <ms> pad<N> button <n> press|release          e.g. 500 pad0 button 0 press
 *   <ms> pad<N> axis <X|Y|Z|RX|RY|RZ|SLIDER> <value from -1 to 1>
 *   <ms> pad<N> pov <CENTER|UP|UP_RIGHT|RIGHT|DOWN_RIGHT|DOWN|DOWN_LEFT|LEFT|UP_LEFT>
 *   <ms> keyboard <key> press|release             key: a JInput Key, e.g. A, 1, SPACE, LSHIFT
 *
 * The pads pad0, pad1, ... are listed in the order of their numbers, then the keyboard. Each holds
 * the buttons, axes and POV that the script names, under names like a real pad's ("Button 0",
 * "X Axis", "Hat Switch"); the keyboard holds the keys that the script names. A part keeps the
 * last value that the script gave it.
 */
package stubs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import net.java.games.input.AbstractComponent;
import net.java.games.input.AbstractController;
import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.Event;
import net.java.games.input.Rumbler;

public class ScriptedControllerEnvironment extends ControllerEnvironment {
	private final ArrayList<Controller> controllers = new ArrayList<Controller>();

	public ScriptedControllerEnvironment() throws IOException, ReflectiveOperationException {
		ArrayList<LinkedHashMap<Component.Identifier, Part>> pads = new ArrayList<LinkedHashMap<Component.Identifier, Part>>();
		LinkedHashMap<Component.Identifier, Part> keys = new LinkedHashMap<Component.Identifier, Part>();
		ArrayList<Step> steps = new ArrayList<Step>();

		for (String line : Files.readAllLines(Paths.get(System.getProperty("stubs.script")))) {
			line = line.replaceFirst("#.*", "").trim();
			if (line.isEmpty())
				continue;
			String[] word = line.split("\\s+");
			LinkedHashMap<Component.Identifier, Part> device = keys;
			Component.Identifier id;
			String value = word[3];
			if (word[1].equals("keyboard")) {
				id = identifier(Component.Identifier.Key.class, word[2]);
			} else {
				int pad = Integer.parseInt(word[1].substring("pad".length()));
				while (pads.size() <= pad)
					pads.add(new LinkedHashMap<Component.Identifier, Part>());
				device = pads.get(pad);
				if (word[2].equals("pov")) {
					id = Component.Identifier.Axis.POV;
				} else {
					id = identifier(word[2].equals("axis") ? Component.Identifier.Axis.class : Component.Identifier.Button.class, word[3]);
					value = word[4];
				}
			}
			Part part = device.get(id);
			if (part == null)
				device.put(id, part = new Part(id));
			steps.add(new Step(Long.parseLong(word[0]), part, value(id, value)));
		}

		for (int i = 0; i < pads.size(); i++)
			controllers.add(new Device("Scripted pad " + i, Controller.Type.STICK, pads.get(i)));
		if (!keys.isEmpty())
			controllers.add(new Device("Scripted keyboard", Controller.Type.KEYBOARD, keys));

		Thread player = new Thread(() -> {
			try {
				for (Step step : steps) {
					Thread.sleep(step.delay);
					step.part.value = step.value;
				}
			} catch (InterruptedException e) {
				// The script stops where it is.
			}
		}, "[ScriptedControllerEnvironment]");
		player.setDaemon(true);
		player.start();
	}

	/** A digit stands for the constant _0, _1, ... */
	private static Component.Identifier identifier(Class<?> type, String name) throws ReflectiveOperationException {
		return (Component.Identifier) type.getField(Character.isDigit(name.charAt(0)) ? "_" + name : name).get(null);
	}

	private static float value(Component.Identifier id, String text) throws ReflectiveOperationException {
		if (text.equals("press"))
			return 1f;
		if (text.equals("release"))
			return 0f;
		if (id == Component.Identifier.Axis.POV)
			return Component.POV.class.getField(text).getFloat(null);
		return Float.parseFloat(text);
	}

	@Override
	public Controller[] getControllers() {
		return controllers.toArray(new Controller[0]);
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	private static class Step {
		final long delay;
		final Part part;
		final float value;

		Step(long delay, Part part, float value) {
			this.delay = delay;
			this.part = part;
			this.value = value;
		}
	}

	/** A button, an axis, the POV or a key; poll() reads the value that the script set last. */
	private static class Part extends AbstractComponent {
		volatile float value;

		Part(Component.Identifier id) {
			super(id == Component.Identifier.Axis.POV ? "Hat Switch"
					: id instanceof Component.Identifier.Axis ? id.getName().toUpperCase() + " Axis"
					: id instanceof Component.Identifier.Button ? "Button " + id.getName()
					: id.getName(), id);
		}

		@Override
		public boolean isAnalog() {
			return getIdentifier() instanceof Component.Identifier.Axis && getIdentifier() != Component.Identifier.Axis.POV;
		}

		@Override
		public boolean isRelative() {
			return false;
		}

		@Override
		protected float poll() {
			return value;
		}
	}

	private static class Device extends AbstractController {
		private final Controller.Type type;

		Device(String name, Controller.Type type, LinkedHashMap<Component.Identifier, Part> parts) {
			super(name, parts.values().toArray(new Component[0]), new Controller[0], new Rumbler[0]);
			this.type = type;
		}

		@Override
		public Controller.Type getType() {
			return type;
		}

		/** No event queue: poll() reads each part's value. */
		@Override
		protected boolean getNextDeviceEvent(Event event) {
			return false;
		}
	}
}
