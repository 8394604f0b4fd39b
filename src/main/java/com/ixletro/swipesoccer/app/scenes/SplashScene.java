/*
 * Splash screen that plays a timed logo sequence on a black background, loads the menu, effects
 * and game resources during its first update, and moves to the main menu when the screen is
 * touched. Both logos sit at the same spot and start fully transparent, so only the one being
 * faded is visible. The first logo's sequence, when finished, starts the second logo's, which then
 * fades the first logo back in to stay. Back is ignored here.
 */
package com.ixletro.swipesoccer.app.scenes;

import com.ixletro.swipesoccer.app.GameObjects;
import com.ixletro.swipesoccer.app.ObjectFactory;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class SplashScene extends BaseScene{

    Text continueText;
    private boolean resourcesLoaded = false;

    Sprite ixletroLogo;
    Sprite andengineLogo;

    SplashScene(GameObjects gameObjects) {
        super(gameObjects);
        setBackground(new Background(Color.BLACK));
        // Placed at the left edge, 240 down, and shrunk to 0.4 of its font size.
        continueText = new Text(0.0f, 240, gameObjects.getResourceManager().toastFont, "Touch To continue", new TextOptions(HorizontalAlign.LEFT), gameObjects.getVBOM());
        continueText.setColor(Color.WHITE);
        continueText.setScale(0.4f);

        attachChild(continueText);

        ixletroLogo = ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().ixletroLogoTexture);
        ixletroLogo.setPosition(285.0f, 100.0f);
        ixletroLogo.setScale(2.0f);
        // Starts invisible; its fade-in below reveals it.
        ixletroLogo.setAlpha(0.0f);
        attachChild(ixletroLogo);

        andengineLogo = ObjectFactory.createSprite(gameObjects, gameObjects.getResourceManager().andengineLogoTexture);
        attachChild(andengineLogo);
        andengineLogo.setPosition(285.0f, 100.0f);
        andengineLogo.setScale(2.0f);
        // Same position, scale and transparency as the first logo, so the two take turns in one
        // place.
        andengineLogo.setAlpha(0f);

        // Delay 0.5 s, fade in 3 s, hold 1 s, fade out 3 s: 7.5 s in all before the second logo
        // starts.
        ixletroLogo.registerEntityModifier(new SequenceEntityModifier(
                new DelayModifier(0.5f),
                new FadeInModifier(3f),
                new DelayModifier(1f),
                new FadeOutModifier(3f)
        ) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // The second logo runs the same 7.5 s sequence, starting once the first has faded
                // out.
                andengineLogo.registerEntityModifier(new SequenceEntityModifier(
                        new DelayModifier(0.5f),
                        new FadeInModifier(3f),
                        new DelayModifier(1f),
                        new FadeOutModifier(3f)
                ) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        // After both sequences, about 15 s in, the first logo fades in again over
                        // 3.5 s and stays visible because no fade-out follows.
                        ixletroLogo.registerEntityModifier(new SequenceEntityModifier(
                                new DelayModifier(0.5f),
                                new FadeInModifier(3f)
                        ));
                    }
                });
            }
        });
    }

    @Override
    public void onBackButtonPressed() {

    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Only the touch release switches scenes, so a single tap triggers one switch; every event
        // is reported as handled.
        if(pSceneTouchEvent.isActionUp()) {
            gameObjects.getSceneManager().loadScene(SceneManager.SceneType.SCENE_MAIN_MENU);
            // Splash resources are freed only after the menu scene has been set on the engine.
            gameObjects.getResourceManager().unloadSplashResources();
        }
        return true;
    }

    @Override
    public void onManagedUpdate(float pSecondsEllapsed) {
        super.onManagedUpdate(pSecondsEllapsed);
        // The flag makes loading run once, inside the first update instead of the constructor; the
        // effects manager is initialised only after its resources are loaded in the same pass.
        if(!resourcesLoaded) {
            gameObjects.getResourceManager().loadMenuResources();
            gameObjects.getResourceManager().loadEffectsResources();
            gameObjects.getResourceManager().loadGameResources();
            gameObjects.getEffectsManager().init();
            resourcesLoaded = true;
        }
    }
}
