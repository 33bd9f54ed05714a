/*
 * Lays out one fixed forest for the circuit: the constructor places 37 trees of the same kind into
 * the inherited trees list, each with a hand-picked position and size. No tree is created anywhere
 * else in this class, so the layout changes only by editing these calls. Each tree still
 * randomizes its own branches, so two forests built from this class differ in leaf detail.
 */
package com.evvinia.lunchRacer.gui.game.item.composite.circuit001;

import com.evvinia.lunchRacer.gui.game.item.composite.LunchRacerGuiForest;

public class LunchRacerGuiForest001 extends LunchRacerGuiForest {

    /**
     * Arguments are x, y and size, as the tree constructor names them; across the list x spans 140
     * to 420, y spans 160 to 380 and size spans 20 to 40, with many trees only a few units apart.
     */
    public LunchRacerGuiForest001() {
        LunchRacerGuiTree001T001 t;
        // The single variable t is reused for every tree; the list keeps each reference, so
        // reassigning t leaves the trees already added unchanged.
        t = new LunchRacerGuiTree001T001(160, 160, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(190, 240, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(140, 300, 25);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(150, 320, 32);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(200, 280, 20);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(240, 260, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(220, 240, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(250, 250, 40);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(230, 240, 38);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(255, 260, 25);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(260, 270, 32);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(270, 275, 20);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(265, 285, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(262, 300, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(250, 280, 40);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(270, 255, 38);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(255, 360, 25);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(280, 320, 32);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(260, 380, 20);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(220, 370, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(275, 300, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(290, 280, 40);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(285, 270, 38);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(330, 325, 25);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(310, 260, 32);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(325, 250, 20);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(345, 255, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(385, 242, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(350, 234, 40);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(362, 220, 38);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(330, 220, 25);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(365, 205, 32);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(380, 210, 20);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(420, 185, 30);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(410, 170, 35);
        trees.add(t);
        t = new LunchRacerGuiTree001T001(390, 165, 40);
        trees.add(t);
        // Adding a tree takes one more constructor-and-add pair like this one, and list order
        // follows the order of these calls.
        t = new LunchRacerGuiTree001T001(400, 160, 38);
        trees.add(t);
    }
}
