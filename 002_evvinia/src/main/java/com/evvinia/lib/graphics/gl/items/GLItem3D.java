/*
 * A composite 3D scene item that, each frame, decides whether it is in view of the camera and at
 * what level of detail, then gathers the shown items below it. selectDisplayed works out the
 * squared distance and the horizontal bearing from the camera, tests that bearing against the
 * camera's horizontal angle widened by the item's angular radius, and picks a level from the
 * squared distance limits. It then maps that level and the video settings to polygon and texture
 * resolutions and recurses into the child items. sortDisplayed must run after it, because it
 * orders the gathered list by the distance2 values that selectDisplayed stored. The camera, video,
 * texture-map and light setters push the same object down to every current child.
 */
package com.evvinia.lib.graphics.gl.items;

import com.evvinia.lib.graphics.gl.renderer.GLRenderLight;
import com.evvinia.lib.graphics.gl.renderer.GLRenderTexture;
import com.evvinia.lib.math.Trigo;
import com.evvinia.projects.lunchRacer.gameEngine.LunchRacerParam;
import com.evvinia.projects.lunchRacer.gameEngine.app.LunchRacerDataVideo;

import java.util.ArrayList;
import java.util.HashMap;

import javax.media.opengl.GLAutoDrawable;

public class GLItem3D implements GLItem {
    // Niveaux d'affichage
    public static final int NO_DISPLAYING = 0;
    /**
     * Levels rise with detail; this class treats any level above NO_DISPLAYING as shown.
     */
    public static final int LOW_POLY = 1;
    public static final int MEDIUM_POLY = 2;
    public static final int HIGH_POLY = 3;

    // Constantes d'affichage
    public static double LOW_LIMIT = LunchRacerParam.LOW_LIMIT;
    public static double MEDIUM_LIMIT = LunchRacerParam.MEDIUM_LIMIT;
    public static double HIGH_LIMIT = LunchRacerParam.HIGH_LIMIT;

    /**
     * The squared limits let selectDisplayed compare against distance2 without a square root, e.g.
     * a limit of 50 gives 2500. These static fields are shared by every instance and are
     * recomputed from LunchRacerParam at the start of each selectDisplayed.
     */
    public static double LOW_LIMIT2 = LOW_LIMIT * LOW_LIMIT;
    public static double MEDIUM_LIMIT2 = MEDIUM_LIMIT * MEDIUM_LIMIT;
    public static double HIGH_LIMIT2 = HIGH_LIMIT * HIGH_LIMIT;

    protected boolean init = false;
    protected boolean transparent = false;

    protected GLCamera camera;
    protected LunchRacerDataVideo video;

    /**
     * It starts at HIGH_POLY and is only changed by selectDisplayed once a camera is set, so a
     * parent sees this item as shown until then.
     */
    protected int displayLevel = HIGH_POLY; // Niveau d'affichage
    protected double distance2 = 0; // Distance carrée entre l'item et la caméra
    protected double distance = 0;
    protected double angularRadius = 0;
    protected double delta = 0; // Angle entre l'axe Y et la projection dans le
                                // plan horizontal de l'axe (Item-Camera)
    protected int polygonalResolution = 16;
    protected int textureResolution = 16;

    protected double x = 0, y = 0, z = 0; // Position
    protected double theta = 0, phi = 0, omega = 0; // Rotation
    /**
     * Besides setting the angular radius, a camera closer than this radius makes the item count as
     * in view whatever its bearing.
     */
    protected double radius = 0; // Rayon pour le calcul de l'immersion

    protected HashMap<String, GLRenderTexture> textures;
    protected GLRenderTexture texture;
    protected ArrayList<GLRenderLight> lights;

    /**
     * displayedItems is cleared and rebuilt by selectDisplayed and reordered by sortDisplayed;
     * selectDisplayed returns this very list, so a caller holding it sees later changes.
     */
    protected ArrayList<GLItem> items = new ArrayList<GLItem>();
    protected ArrayList<GLItem> displayedItems = new ArrayList<GLItem>();

    /**
     * Children are initialised before this item, depth first.
     */
    @Override
    public void init() {
        for (int i = 0; i < items.size(); i++)
            items.get(i).init();
        init = true;
    }

    @Override
    public void updateData() {
        for (int i = 0; i < items.size(); i++) items.get(i).updateData();
    }

    @Override
    public ArrayList<GLItem> selectDisplayed() {
        // Reloading the parameters on every call makes changes to LunchRacerParam apply from the
        // next frame.
        LOW_LIMIT = LunchRacerParam.LOW_LIMIT;
        MEDIUM_LIMIT = LunchRacerParam.MEDIUM_LIMIT;
        HIGH_LIMIT = LunchRacerParam.HIGH_LIMIT;

        LOW_LIMIT2 = LOW_LIMIT * LOW_LIMIT;
        MEDIUM_LIMIT2 = MEDIUM_LIMIT * MEDIUM_LIMIT;
        HIGH_LIMIT2 = HIGH_LIMIT * HIGH_LIMIT;

        // L'item n'a rien à afficher si la caméra est nulle
        if (camera != null) {
            displayedItems.clear();

            // Calcul de la distance entre l'item et la caméra
            distance2 = (x - camera.getX()) * (x - camera.getX()) + (y - camera.getY()) * (y - camera.getY()) + (z - camera.getZ()) * (z - camera.getZ());
            // The level uses distance2 against the squared limits: with example limits HIGH 10,
            // MEDIUM 20 and LOW 40, a distance of 15 gives 225, which is not below 100 but is
            // below 400, so MEDIUM_POLY; 40 or more gives NO_DISPLAYING.
            distance = Math.sqrt(distance2);

            // Calcul de l'angle entre l'axe Y et la projection de l'item dans le plan horizontal
            delta = Math.toDegrees(Trigo.atan(x - camera.getX(), y - camera.getY()));
            // delta2 is the bearing relative to the camera heading, taken from delta after delta
            // itself is wrapped. Each wrap adds or removes 360 only once. For example, delta 10
            // with camera theta 350 gives -340, which wraps to 20.
            if (delta < 0)
                delta += 360;
            else if (delta > 360)
                delta -= 360;
            // delta2 then passes the view test when it lies within half the camera's horizontal
            // angle plus |angularRadius| of 0/360. For example, angleX 60 and angularRadius 5
            // accept bearings below 35 or above 325.
            double delta2 = delta - camera.getTheta();
            if (delta2 < 0)
                delta2 += 360;
            else if (delta2 > 360)
                delta2 -= 360;

            // Calcul de l'angle que couvre le rayon de l'item dans le champ de vision de la caméra
            // On détermine le rayon angulaire
            angularRadius = Math.toDegrees(Trigo.atan(distance, radius));

            // Sélection de l'item pour l'affichage, selon le champ de vision
            if (delta2 > 360 - camera.getAngleX() / 2 - Math.abs(angularRadius) || delta2 < camera.getAngleX() / 2
                    + Math.abs(angularRadius) || distance2 < radius * radius) {
                // L'item est visible, vérification des distances
                if (distance2 < HIGH_LIMIT2)
                    displayLevel = HIGH_POLY;
                else if (distance2 < MEDIUM_LIMIT2)
                    displayLevel = MEDIUM_POLY;
                else if (distance2 < LOW_LIMIT2)
                    displayLevel = LOW_POLY;
                else
                    displayLevel = NO_DISPLAYING;
            }
            else
                displayLevel = NO_DISPLAYING;

            // On affine la sélection de l'item pour l'affichage par polygone
            if (displayLevel > NO_DISPLAYING) {
                // With no video settings the resolutions keep their last values, but the children
                // are still selected.
                if (video != null) {
                    // Each case limits the resolution to what the video settings allow: LOW_POLY
                    // is always 8, MEDIUM_POLY at most 16, HIGH_POLY at most 32. Settings between
                    // steps round up, e.g. a video polygon resolution of 12 at HIGH_POLY gives 16.
                    switch (displayLevel) {
                        case LOW_POLY:
                            polygonalResolution = 8;
                            textureResolution = 8;
                            break;
                        case MEDIUM_POLY:
                            if (video.getPolygonalResolution() <= 8)
                                polygonalResolution = 8;
                            else
                                polygonalResolution = 16;
                            if (video.getTextureResolution() <= 8)
                                textureResolution = 8;
                            else
                                textureResolution = 16;
                            break;
                        case HIGH_POLY:
                            if (video.getPolygonalResolution() <= 8)
                                polygonalResolution = 8;
                            else if (video.getPolygonalResolution() <= 16)
                                polygonalResolution = 16;
                            else
                                polygonalResolution = 32;
                            if (video.getTextureResolution() <= 8)
                                textureResolution = 8;
                            else if (video.getTextureResolution() <= 16)
                                textureResolution = 16;
                            else
                                textureResolution = 32;
                            break;
                    }
                }

                // A shown child that returns a non-empty list adds those items instead of itself,
                // and an empty list adds the child itself, so the result holds the deepest shown
                // items rather than their groups.
                for (int i = 0; i < items.size(); i++) {
                    // The child's selectDisplayed must run before its getDisplayLevel is read,
                    // since the call is what updates that level.
                    ArrayList<GLItem> items2 = items.get(i).selectDisplayed();
                    if (items.get(i).getDisplayLevel() > NO_DISPLAYING)
                        if (items2.size() > 0)
                            displayedItems.addAll(items2);
                        else
                            displayedItems.add(items.get(i));
                }
            }
        }

        // This is the field itself, not a copy.
        return displayedItems;
    }

    @Override
    public void sortDisplayed() {
        // Hidden items skip sorting; a shown item sorts using the distance2 values stored by the
        // latest selectDisplayed.
        if(displayLevel > NO_DISPLAYING) {
            // Tri par ordre de distance décroissant
            for (int i = 0; i < displayedItems.size(); i++) {
                // For each i, any later item farther than the one at i is swapped into i, so the
                // farthest of the remaining items ends there. For example, distances 4, 9, 1
                // become 9, 4, 1. The order of equal distances is not kept.
                for (int j = i; j < displayedItems.size(); j++) {
                    if (displayedItems.get(j).getDistance2() > displayedItems.get(i).getDistance2()) {
                        GLItem temp = displayedItems.get(i);
                        displayedItems.set(i, displayedItems.get(j));
                        displayedItems.set(j, temp);
                    }
                }
            }

            // Tri par ordre de position des morceaux d'items
            for(int i = 0; i < displayedItems.size(); i++) {
                // Each gathered item then orders its own list, after this list is already ordered.
                displayedItems.get(i).sortDisplayed();
            }
        }
    }

    /**
     * Draws nothing itself.
     */
    @Override
    public void display(GLAutoDrawable drawable) {
    }

    @Override
    public void initLights(GLAutoDrawable drawable) {
        // A null list is skipped. setLights hands the same list to every child, so children share
        // these light objects.
        if (lights != null)
            for (int i = 0; i < lights.size(); i++)
                lights.get(i).init(drawable);
    }

    @Override
    public void enableLights(GLAutoDrawable drawable) {
        if (lights != null)
            for (int i = 0; i < lights.size(); i++)
                lights.get(i).enable(drawable);
    }

    @Override
    public void disableLights(GLAutoDrawable drawable) {
        if (lights != null)
            for (int i = 0; i < lights.size(); i++)
                lights.get(i).disable(drawable);
    }

    @Override
    public boolean isTransparent() {
        return transparent;
    }

    @Override
    public GLCamera getCamera() {
        return camera;
    }

    @Override
    public LunchRacerDataVideo getVideo() {
        return video;
    }

    @Override
    public int getDisplayLevel() {
        return displayLevel;
    }

    @Override
    public double getDistance2() {
        return distance2;
    }

    @Override
    public double getDelta() {
        return delta;
    }

    @Override
    public int getPolygonalResolution() {
        return polygonalResolution;
    }

    @Override
    public int getTextureResolution() {
        return textureResolution;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public double getZ() {
        return z;
    }

    @Override
    public double getTheta() {
        return theta;
    }

    @Override
    public double getPhi() {
        return phi;
    }

    @Override
    public double getOmega() {
        return omega;
    }

    @Override
    public HashMap<String, GLRenderTexture> getTextures() {
        return textures;
    }

    @Override
    public GLRenderTexture getTexture() {
        return texture;
    }

    @Override
    public ArrayList<GLRenderLight> getLights() {
        return lights;
    }

    @Override
    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    @Override
    public void setDistance2(double distance2) {
        this.distance2 = distance2;
    }

    @Override
    public void setDelta(double delta) {
        this.delta = delta;
    }

    @Override
    public void setPolygonalResolution(int polygonalResolution) {
        this.polygonalResolution = polygonalResolution;
    }

    @Override
    public void setTextureResolution(int textureResolution) {
        this.textureResolution = textureResolution;
    }

    @Override
    public void setX(double x) {
        this.x = x;
    }

    @Override
    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public void setTheta(double theta) {
        this.theta = theta;
    }

    @Override
    public void setPhi(double phi) {
        this.phi = phi;
    }

    @Override
    public void setOmega(double omega) {
        this.omega = omega;
    }

    /**
     * Only children present at this call receive the camera; a child added later needs its own
     * call. The same holds for video, the texture map and lights.
     */
    @Override
    public void setCamera(GLCamera camera) {
        this.camera = camera;

        for (int i = 0; i < items.size(); i++)
            items.get(i).setCamera(this.camera);
    }

    @Override
    public void setVideo(LunchRacerDataVideo video) {
        this.video = video;

        for (int i = 0; i < items.size(); i++)
            items.get(i).setVideo(this.video);
    }

    @Override
    public void setTextures(HashMap<String, GLRenderTexture> textures) {
        this.textures = textures;

        for (int i = 0; i < items.size(); i++)
            items.get(i).setTextures(this.textures);
    }

    /**
     * Unlike the texture map, the single texture is not passed to children.
     */
    @Override
    public void setTexture(GLRenderTexture texture) {
        this.texture = texture;
    }

    @Override
    public void setLights(ArrayList<GLRenderLight> lights) {
        this.lights = lights;

        for (int i = 0; i < items.size(); i++) items.get(i).setLights(this.lights);
    }
}
