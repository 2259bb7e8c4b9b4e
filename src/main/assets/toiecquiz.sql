-- The app database: run once by DBHelper on first open, one statement a line.
-- main: one row a test. total_answer_correct 9999 = not taken; history 1 = taken; favorite 1 = bookmarked.
CREATE TABLE main (id INTEGER PRIMARY KEY, test_level INTEGER NOT NULL, test_id INTEGER NOT NULL, test_name TEXT, total_question INTEGER NOT NULL, total_answer_correct INTEGER NOT NULL, history INTEGER NOT NULL, favorite INTEGER NOT NULL, note TEXT);
CREATE TABLE toiec500 (id INTEGER PRIMARY KEY, test_id INTEGER NOT NULL, seq INTEGER NOT NULL, question TEXT, answer_1 TEXT, answer_2 TEXT, answer_3 TEXT, answer_4 TEXT, answer_correct TEXT, your_answer TEXT, note TEXT);
CREATE TABLE toiec400 (id INTEGER PRIMARY KEY, test_id INTEGER NOT NULL, seq INTEGER NOT NULL, question TEXT, answer_1 TEXT, answer_2 TEXT, answer_3 TEXT, answer_4 TEXT, answer_correct TEXT, your_answer TEXT, note TEXT);
CREATE TABLE toiecvoc600 (id INTEGER PRIMARY KEY, test_id INTEGER NOT NULL, seq INTEGER NOT NULL, question TEXT, answer_1 TEXT, answer_2 TEXT, answer_3 TEXT, answer_4 TEXT, answer_correct TEXT, your_answer TEXT, note TEXT);
CREATE TABLE toiecvoc (id INTEGER PRIMARY KEY, test_id INTEGER NOT NULL, seq INTEGER NOT NULL, question TEXT, answer_1 TEXT, answer_2 TEXT, answer_3 TEXT, answer_4 TEXT, answer_correct TEXT, your_answer TEXT, note TEXT);
CREATE TABLE grammar (id INTEGER PRIMARY KEY, title TEXT, content TEXT);
-- TOEIC 500 (level 1)
INSERT INTO main VALUES (1, 1, 1, 'TOEIC 500 - Test 1', 3, 9999, 0, 0, '');
INSERT INTO toiec500 VALUES (1, 1, 1, 'The meeting has been ____ until next Monday.', 'postpone', 'postponed', 'postponing', 'postpones', 'postponed', NULL, '');
INSERT INTO toiec500 VALUES (2, 1, 2, 'Ms. Tanaka is responsible ____ the monthly sales report.', 'for', 'of', 'at', 'with', 'for', NULL, '');
INSERT INTO toiec500 VALUES (3, 1, 3, 'All visitors must sign in ____ they enter the building.', 'during', 'since', 'before', 'despite', 'before', NULL, '');
INSERT INTO main VALUES (2, 1, 2, 'TOEIC 500 - Test 2', 3, 9999, 0, 0, '');
INSERT INTO toiec500 VALUES (4, 2, 1, 'The new printer is ____ than the old one.', 'fast', 'fastest', 'more fast', 'faster', 'faster', NULL, '');
INSERT INTO toiec500 VALUES (5, 2, 2, 'Please submit your expense report ____ Friday.', 'by', 'until', 'at', 'among', 'by', NULL, '');
INSERT INTO toiec500 VALUES (6, 2, 3, 'Mr. Lee ____ for the company since 2015.', 'works', 'is working', 'has worked', 'worked', 'has worked', NULL, '');
-- TOEIC 400 (level 2)
INSERT INTO main VALUES (3, 2, 1, 'TOEIC 400 - Test 1', 3, 9999, 0, 0, '');
INSERT INTO toiec400 VALUES (1, 1, 1, 'She ____ to the office by bus every day.', 'go', 'goes', 'going', 'gone', 'goes', NULL, '');
INSERT INTO toiec400 VALUES (2, 1, 2, 'The store opens ____ 9 a.m.', 'in', 'on', 'by', 'at', 'at', NULL, '');
INSERT INTO toiec400 VALUES (3, 1, 3, 'Could you ____ me the file, please?', 'send', 'sending', 'sent', 'to send', 'send', NULL, '');
INSERT INTO main VALUES (4, 2, 2, 'TOEIC 400 - Test 2', 3, 9999, 0, 0, '');
INSERT INTO toiec400 VALUES (4, 2, 1, 'There ____ many people at the conference yesterday.', 'was', 'is', 'were', 'be', 'were', NULL, '');
INSERT INTO toiec400 VALUES (5, 2, 2, 'We look forward to ____ you next week.', 'meet', 'meeting', 'met', 'meets', 'meeting', NULL, '');
INSERT INTO toiec400 VALUES (6, 2, 3, 'The manager asked us to finish the project ____.', 'quick', 'quicker', 'quickest', 'quickly', 'quickly', NULL, '');
-- Vocabulary 600 (level 3)
INSERT INTO main VALUES (5, 3, 1, 'Contracts', 3, 9999, 0, 0, '');
INSERT INTO toiecvoc600 VALUES (1, 1, 1, 'Both parties signed a formal ____ for the new office lease.', 'contract', 'contact', 'contrast', 'contest', 'contract', NULL, '');
INSERT INTO toiecvoc600 VALUES (2, 1, 2, 'The supplier agreed to ____ by the terms of the deal.', 'abort', 'abound', 'abide', 'abode', 'abide', NULL, '');
INSERT INTO toiecvoc600 VALUES (3, 1, 3, 'We need to ____ the risks before we sign.', 'access', 'assess', 'assist', 'assign', 'assess', NULL, '');
INSERT INTO main VALUES (6, 3, 2, 'Marketing', 3, 9999, 0, 0, '');
INSERT INTO toiecvoc600 VALUES (4, 2, 1, 'The company hired an agency to ____ its new product.', 'protect', 'provide', 'prompt', 'promote', 'promote', NULL, '');
INSERT INTO toiecvoc600 VALUES (5, 2, 2, 'Our customer ____ shows that buyers want lower prices.', 'survey', 'surface', 'service', 'surplus', 'survey', NULL, '');
INSERT INTO toiecvoc600 VALUES (6, 2, 3, 'The new campaign is designed to ____ young buyers.', 'attack', 'attract', 'attach', 'attend', 'attract', NULL, '');
-- Vocabulary (level 4)
INSERT INTO main VALUES (7, 4, 1, 'Synonyms', 3, 9999, 0, 0, '');
INSERT INTO toiecvoc VALUES (1, 1, 1, 'Choose the word closest in meaning to "purchase".', 'buy', 'sell', 'rent', 'lend', 'buy', NULL, '');
INSERT INTO toiecvoc VALUES (2, 1, 2, 'Choose the word closest in meaning to "begin".', 'finish', 'stop', 'start', 'delay', 'start', NULL, '');
INSERT INTO toiecvoc VALUES (3, 1, 3, 'Choose the word closest in meaning to "huge".', 'tiny', 'narrow', 'short', 'large', 'large', NULL, '');
INSERT INTO main VALUES (8, 4, 2, 'Antonyms', 3, 9999, 0, 0, '');
INSERT INTO toiecvoc VALUES (4, 2, 1, 'Choose the opposite of "increase".', 'raise', 'decrease', 'grow', 'expand', 'decrease', NULL, '');
INSERT INTO toiecvoc VALUES (5, 2, 2, 'Choose the opposite of "accept".', 'receive', 'allow', 'refuse', 'agree', 'refuse', NULL, '');
INSERT INTO toiecvoc VALUES (6, 2, 3, 'Choose the opposite of "early".', 'late', 'soon', 'fast', 'first', 'late', NULL, '');
-- grammar topics (HTML)
INSERT INTO grammar VALUES (1, 'Present Perfect', '<h3>Present Perfect</h3><p>Form: <b>have/has + past participle</b>.</p><p>Use it for an action that started in the past and goes on now, often with <i>since</i> or <i>for</i>:</p><ul><li>Mr. Lee has worked here since 2015.</li><li>We have known each other for ten years.</li></ul>');
INSERT INTO grammar VALUES (2, 'Prepositions of Time', '<h3>Prepositions of Time</h3><ul><li><b>at</b> a clock time: at 9 a.m.</li><li><b>on</b> a day or date: on Monday, on May 5</li><li><b>in</b> a month, year or part of the day: in June, in the morning</li><li><b>by</b> a deadline: by Friday</li></ul>');
