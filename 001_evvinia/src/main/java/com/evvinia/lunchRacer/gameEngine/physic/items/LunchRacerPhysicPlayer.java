package com.evvinia.lunchRacer.gameEngine.physic.items;

import com.evvinia.lunchRacer.gameEngine.Param;
import com.evvinia.lunchRacer.gameEngine.physic.data.LunchRacerDataPlayer;

/**
 * Classe permettant de manipuler la voiture au niveau physique
 */
public class LunchRacerPhysicPlayer {

    /**
     * Vehicule du joueur
     */
    protected LunchRacerDataPlayer player;

    /**
     * Constructeur, initialise à des valeurs par défaut
     */
    public LunchRacerPhysicPlayer() {
        player = new LunchRacerDataPlayer();
    }

    /**
     * Constructeur, initialise aux valeurs de l'objet joueur transmit en paramètre
     * @param p Joueur
     */
    public LunchRacerPhysicPlayer(LunchRacerDataPlayer p) {
        player = p;
    }

    /**
     * Fait bouggé le vehicule
     */
    public void move() {
        // A finished car loses all inputs but still slows down through decelerate() below.
        if (player.hasFinished()) {
            player.setAccelerating(false);
            player.setTurningLeft(false);
            player.setTurningRight(false);
        }

        //Sauvegarde de la position précédente du vehicule
        player.setOffsetX(player.getX());
        player.setOffsetY(player.getY());
        for (int i = 0; i < player.getVertex().length; i++) {
            player.getOffsetVertex()[i][0] = player.getVertex()[i][0];
            player.getOffsetVertex()[i][1] = player.getVertex()[i][1];
        }
        player.setOffsetPosition(player.getPosition());

        // Speed is updated first, then turn rate, then braking, then heading, so translate() moves
        // along this tick's new heading.
        if (player.isAccelerating()) {
            accelerate();
        } else {
            decelerate();
        }
        if (player.isTurningLeft()) {
            turnLeft();
        } else if (player.isTurningRight()) {
            turnRight();
        } else {
            decelerateRot();
        }

        // Braking removes two more steps of CAR_ACCELERATION. With accelerate held, +2A then -2A
        // leaves a positive speed unchanged below the cap. When released, speed drops by up to 3A
        // per tick.
        if (player.isBraking()) {
            decelerate();
            decelerate();
        }

        turn();

        translate();

        player.updateVertex();
        player.updateSpeed();
    }

    /**
     * Accélère
     */
    protected void accelerate() {
        // Speed gains 2 * CAR_ACCELERATION per tick but loses only one when released. It is capped
        // at CAR_MAX_SPEED, with no lower bound here.
        player.setStep(player.getStep() + 2.0 * Param.CAR_ACCELERATION);
        if (player.getStep() > Param.CAR_MAX_SPEED) {
            player.setStep(Param.CAR_MAX_SPEED);
        }
        player.updateSpeed();
    }

    /**
     * Décélère
     */
    protected void decelerate() {
        // Speed moves toward zero by CAR_ACCELERATION and never crosses it. A negative speed rises
        // the same way, and zero stays zero.
        if (player.getStep() > 0) {
            player.setStep(player.getStep() - Param.CAR_ACCELERATION);
            if (player.getStep() < 0) {
                player.setStep(0);
            }
        } else if (player.getStep() < 0) {
            player.setStep(player.getStep() + Param.CAR_ACCELERATION);
            if (player.getStep() > 0) {
                player.setStep(0);
            }
        }
        player.updateSpeed();
    }

    /**
     * Déplace le véhicule en fonction de son orientation et sa vitesse
     */
    protected void translate() {
        // Mise à jour de la nouvelle position en fonction de la position et de la vitesse
        player.setX(player.getX() + player.getStep() * Math.cos(Math.toRadians(player.getPosition())));
        player.setY(player.getY() + player.getStep() * Math.sin(Math.toRadians(player.getPosition())));
    }

    /**
     * Oriente le véhicule vers la gauche
     */
    protected void turnLeft() {
        // Left lowers the angle. The turn rate is clamped to plus or minus CAR_ROT_MAX_SPEED.
        player.setStepRot(player.getStepRot() - Param.CAR_ROT_ACCELERATION);
        if (player.getStepRot() < -Param.CAR_ROT_MAX_SPEED) {
            player.setStepRot(-Param.CAR_ROT_MAX_SPEED);
        }
    }

    /**
     * Oriente le véhicule vers la droite
     */
    protected void turnRight() {
        player.setStepRot(player.getStepRot() + Param.CAR_ROT_ACCELERATION);
        if (player.getStepRot() > Param.CAR_ROT_MAX_SPEED) {
            player.setStepRot(Param.CAR_ROT_MAX_SPEED);
        }
    }

    /**
     * Décélère la vitesse de rotation du véhicule
     */
    protected void decelerateRot() {
        // With no turn input, the turn rate returns to zero at the same rate without changing
        // sign.
        if (player.getStepRot() > 0) {
            player.setStepRot(player.getStepRot() - Param.CAR_ROT_ACCELERATION);
            if (player.getStepRot() < 0) {
                player.setStepRot(0);
            }
        } else if (player.getStepRot() < 0) {
            player.setStepRot(player.getStepRot() + Param.CAR_ROT_ACCELERATION);
            if (player.getStepRot() > 0) {
                player.setStepRot(0);
            }
        }
    }

    /**
     * Applique la nouvelle rotation du véhicule en fonction de la vitesse de rotation
     */
    protected void turn() {
        // The heading is not wrapped into 0–360 here.
        player.setPosition(player.getPosition() + player.getStepRot());
    }

    /**
     * Centre le véhicule au centre de la route sur la tuile ou il se trouve
     */
    public void center() {
        // This does nothing when the car has no current tile. Otherwise the heading snaps to the
        // tile direction, the car is placed on the road and shifted half its length forward, and
        // both speeds are reset to zero.
        LunchRacerPhysicRoad road = player.getCurrentTile();
        if (road != null) {
            player.setPosition(road.getDirection());
            double x, y;
            x = 0;
            y = 0;


            // Placement suivant la direction de la tuile
            if (road instanceof LunchRacerPhysicRoad0) {
                // Straight borders lie at ROAD_WIDTH/2 and 3*ROAD_WIDTH/2 from the tile corner, so
                // ROAD_WIDTH is their midpoint. For example, with ROAD_WIDTH 20 the borders are at
                // 10 and 30 and the centre is at 20.
                x = road.getX() + Param.ROAD_WIDTH + player.getLength() * Math.cos(Math.toRadians(player.getPosition())) / 2.0;
                y = road.getY() + Param.ROAD_WIDTH + player.getLength() * Math.sin(Math.toRadians(player.getPosition())) / 2.0;
            } else {
                // Curve tiles use diagonal direction codes. Each pair of codes is one curve
                // travelled both ways, placed at a third or two thirds of the tile.
                if (road.getDirection() == 40 || road.getDirection() == 230) {
                    x = road.getX() + Param.ROAD_TAIL_SIZE * 2.0 / 3.0 + player.getLength() * Math.cos(Math.toRadians(player.getPosition())) / 2.0;
                    y = road.getY() + Param.ROAD_TAIL_SIZE / 3.0 + player.getLength() * Math.sin(Math.toRadians(player.getPosition())) / 2.0;
                } else if (road.getDirection() == 310 || road.getDirection() == 140) {
                    x = road.getX() + Param.ROAD_TAIL_SIZE / 3.0 + player.getLength() * Math.cos(Math.toRadians(player.getPosition())) / 2.0;
                    y = road.getY() + Param.ROAD_TAIL_SIZE / 3.0 + player.getLength() * Math.sin(Math.toRadians(player.getPosition())) / 2.0;
                } else if (road.getDirection() == 220 || road.getDirection() == 50) {
                    x = road.getX() + Param.ROAD_TAIL_SIZE / 3.0 + player.getLength() * Math.cos(Math.toRadians(player.getPosition())) / 2.0;
                    y = road.getY() + Param.ROAD_TAIL_SIZE * 2.0 / 3.0 + player.getLength() * Math.sin(Math.toRadians(player.getPosition())) / 2.0;
                } else if (road.getDirection() == 130 || road.getDirection() == 320) {
                    x = road.getX() + Param.ROAD_TAIL_SIZE * 2.0 / 3.0 + player.getLength() * Math.cos(Math.toRadians(player.getPosition())) / 2.0;
                    y = road.getY() + Param.ROAD_TAIL_SIZE * 2.0 / 3.0 + player.getLength() * Math.sin(Math.toRadians(player.getPosition())) / 2.0;
                }
            }
            player.setX(x);
            player.setY(y);
            player.setStep(0);
            player.setStepRot(0);
        }
    }

    // Classes gettrices et setrices

    public LunchRacerDataPlayer getPlayer() {return player;}
    public void setPlayer(LunchRacerDataPlayer player) {this.player=player;}
}
