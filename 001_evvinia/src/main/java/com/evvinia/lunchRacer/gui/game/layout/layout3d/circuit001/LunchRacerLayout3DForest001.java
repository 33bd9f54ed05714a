/*
 * Forest layout for the first circuit, built from thirty-seven tree items created with fixed
 * literal arguments in the constructor and added to the items list in the order they appear. It
 * adds nothing else, so changing the forest means editing, adding or removing these calls. The
 * third argument of each tree always takes one of seven values from 20 to 40.
 */
package com.evvinia.lunchRacer.gui.game.layout.layout3d.circuit001;

import com.evvinia.lunchRacer.gui.game.item.item3d.composite.circuit001.LunchRacerItem3DTree001T001;
import com.evvinia.lunchRacer.gui.game.layout.layout3d.LunchRacerLayout3DForest;

public class LunchRacerLayout3DForest001 extends LunchRacerLayout3DForest {

    /**
     * Runs only once per instance, so every tree is fixed when the layout is built; the parent's
     * items list keeps them in the order written.
     */
    public LunchRacerLayout3DForest001() {

        // First group: first arguments 140 to 200 and second arguments 160 to 320, for this tree
        // and the four after it.
        LunchRacerItem3DTree001T001 item0 = new LunchRacerItem3DTree001T001(160,160,30);
        items.add(item0);

        LunchRacerItem3DTree001T001 item1 = new LunchRacerItem3DTree001T001(190,240,35);
        items.add(item1);

        LunchRacerItem3DTree001T001 item2 = new LunchRacerItem3DTree001T001(140,300,25);
        items.add(item2);

        LunchRacerItem3DTree001T001 item4 = new LunchRacerItem3DTree001T001(150,320,32);
        items.add(item4);

        LunchRacerItem3DTree001T001 item5 = new LunchRacerItem3DTree001T001(200,280,20);
        items.add(item5);

        // Dense group whose first arguments run from 220 to 270 and second arguments from 240 to
        // 300, up to the tree given 270, 255, 38.
        LunchRacerItem3DTree001T001 item6 = new LunchRacerItem3DTree001T001(240,260,30);
        items.add(item6);

        LunchRacerItem3DTree001T001 item7 = new LunchRacerItem3DTree001T001(220,240,35);
        items.add(item7);

        LunchRacerItem3DTree001T001 item8 = new LunchRacerItem3DTree001T001(250,250,40);
        items.add(item8);

        LunchRacerItem3DTree001T001 item9 = new LunchRacerItem3DTree001T001(230,240,38);
        items.add(item9);

        LunchRacerItem3DTree001T001 item10 = new LunchRacerItem3DTree001T001(255,260,25);
        items.add(item10);

        LunchRacerItem3DTree001T001 item11 = new LunchRacerItem3DTree001T001(260,270,32);
        items.add(item11);

        LunchRacerItem3DTree001T001 item12 = new LunchRacerItem3DTree001T001(270,275,20);
        items.add(item12);

        LunchRacerItem3DTree001T001 item13 = new LunchRacerItem3DTree001T001(265,285,30);
        items.add(item13);

        LunchRacerItem3DTree001T001 item14 = new LunchRacerItem3DTree001T001(262,300,35);
        items.add(item14);

        LunchRacerItem3DTree001T001 item15 = new LunchRacerItem3DTree001T001(250,280,40);
        items.add(item15);

        LunchRacerItem3DTree001T001 item16= new LunchRacerItem3DTree001T001(270,255,38);
        items.add(item16);

        // These four reach the largest second arguments, 320 to 380, and the three trees after
        // them sit at first arguments 275 to 290.
        LunchRacerItem3DTree001T001 item17 = new LunchRacerItem3DTree001T001(255,360,25);
        items.add(item17);

        LunchRacerItem3DTree001T001 item18 = new LunchRacerItem3DTree001T001(280,320,32);
        items.add(item18);

        LunchRacerItem3DTree001T001 item19 = new LunchRacerItem3DTree001T001(260,380,20);
        items.add(item19);

        LunchRacerItem3DTree001T001 item20 = new LunchRacerItem3DTree001T001(220,370,30);
        items.add(item20);

        LunchRacerItem3DTree001T001 item21 = new LunchRacerItem3DTree001T001(275,300,35);
        items.add(item21);

        LunchRacerItem3DTree001T001 item22 = new LunchRacerItem3DTree001T001(290,280,40);
        items.add(item22);

        LunchRacerItem3DTree001T001 item23 = new LunchRacerItem3DTree001T001(285,270,38);
        items.add(item23);

        // Group with first arguments 310 to 385 and second arguments 205 to 325.
        LunchRacerItem3DTree001T001 item24 = new LunchRacerItem3DTree001T001(330,325,25);
        items.add(item24);

        LunchRacerItem3DTree001T001 item25 = new LunchRacerItem3DTree001T001(310,260,32);
        items.add(item25);

        LunchRacerItem3DTree001T001 item26 = new LunchRacerItem3DTree001T001(325,250,20);
        items.add(item26);

        LunchRacerItem3DTree001T001 item27 = new LunchRacerItem3DTree001T001(345,255,30);
        items.add(item27);

        LunchRacerItem3DTree001T001 item28 = new LunchRacerItem3DTree001T001(385,242,35);
        items.add(item28);

        LunchRacerItem3DTree001T001 item29 = new LunchRacerItem3DTree001T001(350,234,40);
        items.add(item29);

        LunchRacerItem3DTree001T001 item30= new LunchRacerItem3DTree001T001(362,220,38);
        items.add(item30);

        LunchRacerItem3DTree001T001 item31 = new LunchRacerItem3DTree001T001(330,220,25);
        items.add(item31);

        LunchRacerItem3DTree001T001 item32 = new LunchRacerItem3DTree001T001(365,205,32);
        items.add(item32);

        LunchRacerItem3DTree001T001 item33 = new LunchRacerItem3DTree001T001(380,210,20);
        items.add(item33);

        // Last four trees: first arguments 390 to 420 and second arguments 160 to 185, the highest
        // first and lowest second values in the forest.
        LunchRacerItem3DTree001T001 item34 = new LunchRacerItem3DTree001T001(420,185,30);
        items.add(item34);

        LunchRacerItem3DTree001T001 item35 = new LunchRacerItem3DTree001T001(410,170,35);
        items.add(item35);

        LunchRacerItem3DTree001T001 item36 = new LunchRacerItem3DTree001T001(390,165,40);
        items.add(item36);

        LunchRacerItem3DTree001T001 item37 = new LunchRacerItem3DTree001T001(400,160,38);
        items.add(item37);

    }
}
